// Stand-in for Minecraft's Ingredient: a test for which item stacks fit a recipe slot.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Tests which item stacks fit a recipe slot. Only the empty ingredient can exist here, since this
 * stub has no factory like Minecraft's Ingredient.of.
 */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(new ItemStack[0]);
    public static final Ingredient f_43901_ = EMPTY;
    private final ItemStack[] items;
    private Ingredient(ItemStack[] items) { this.items = items; }


    @Override public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (items.length == 0) return stack.isEmpty();
        for (ItemStack s : items) if (s.is(stack.getItem())) return true;
        return false;
    }
}
