// Stand-in for Minecraft's menu ContainerListener: told about a menu's slot contents.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/**
 * No dataChanged here, unlike Minecraft's.
 */
public interface ContainerListener {
    void slotChanged(AbstractContainerMenu menu, int slot, ItemStack stack);
}
