// Stand-in for Forge's SlotItemHandler: a menu slot over an item handler's slot.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final SimpleContainer EMPTY = new SimpleContainer(0);
    private final IItemHandler itemHandler;
    private final int index;
    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) { super(EMPTY, index, x, y); this.itemHandler = itemHandler; this.index = index; }

    @Override public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }
    @Override public ItemStack getItem() { return itemHandler.getStackInSlot(index); }
    @Override public void set(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); m_6654_(); }
    @Override public void setChanged() {}
    @Override public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }
    /**
     * Takes the smaller of the slot limit and the item's stack size; Forge instead simulates
     * inserting a full stack into the emptied slot, so the handler's insert rules apply.
     */
    @Override public int getMaxStackSize(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(index), stack.m_41741_()); }
    @Override public boolean mayPickup(Player player) { return !itemHandler.extractItem(index, 1, true).isEmpty(); }
    @Override public ItemStack remove(int amount) { return itemHandler.extractItem(index, amount, false); }
}
