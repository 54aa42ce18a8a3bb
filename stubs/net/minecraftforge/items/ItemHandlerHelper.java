// Stand-in for Forge's ItemHandlerHelper: stack comparison and copying for item handlers.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.isEmpty() || !a.sameItem(b) || a.hasTag() != b.hasTag()) return false;
        // Capabilities are not compared here, unlike Forge, which also requires areCapsCompatible.
        return (!a.hasTag() || a.getTag().equals(b.getTag()));
    }
    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) return ItemStack.EMPTY;
        ItemStack c = stack.copy();
        c.setCount(size);
        return c;
    }
}
