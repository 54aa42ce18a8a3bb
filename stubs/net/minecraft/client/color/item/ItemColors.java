// Stand-in for Minecraft's ItemColors: the registered colour handler of each item; getColor is -1 (no tint)
// for an item without one.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    /**
     * createDefault here ignores blockColors and registers nothing; Minecraft's tints potions,
     * spawn eggs and dyed armour.
     */
    private final Map<Item, ItemColor> itemColors = new HashMap<>();

    /** createDefault */
    public static ItemColors m_92683_(BlockColors blockColors) { return new ItemColors(); }

    /** getColor(stack, tintIndex) */
    public int m_92676_(ItemStack stack, int tintIndex) {
        ItemColor color = itemColors.get(stack.m_41720_());
        return color == null ? -1 : color.m_92671_(stack, tintIndex);
    }
    /** register(colour, items) */
    public void m_92689_(ItemColor color, ItemLike... items) {
        for (ItemLike item : items) itemColors.put(item.m_5456_(), color);
    }
    public void register(ItemColor color, ItemLike... items) { m_92689_(color, items); }
}
