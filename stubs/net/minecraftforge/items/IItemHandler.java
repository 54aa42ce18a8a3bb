// Stand-in for Forge's IItemHandler: an item inventory with insert and extract that can be simulated.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    /** Inserts what fits; returns the rest (the stack itself when nothing fits). */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
    /** Takes up to amount; returns what was (or would be) taken. */
    ItemStack extractItem(int slot, int amount, boolean simulate);
    int getSlotLimit(int slot);
    boolean isItemValid(int slot, ItemStack stack);
}
