// Stand-in for Minecraft's ItemColor: the tint of one layer of a stack.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    /** getColor(stack, tintIndex) */
    int m_92671_(ItemStack stack, int tintIndex);
}
