// Stand-in for Minecraft's ContainerSynchronizer: how a server menu's changed slots and data slots reach the
// client's copy of the menu.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/**
 * No sendInitialData or sendCarriedChange here, unlike Minecraft's.
 */
public interface ContainerSynchronizer {
    void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
