// Stand-in for Minecraft's SimpleContainer: a container backed by a list of stacks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    protected final NonNullList<ItemStack> items;
    /**
     * No addListener here, so this list stays empty and setChanged notifies nobody; the game's
     * class lets listeners be added.
     */
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) { this.size = size; this.items = NonNullList.m_122780_(size, ItemStack.EMPTY); }
    public SimpleContainer(ItemStack... stacks) { this(stacks.length); for (int i = 0; i < stacks.length; i++) items.set(i, stacks[i]); }


    @Override public int getContainerSize() { return size; }
    @Override public boolean isEmpty() { for (ItemStack s : items) if (!s.isEmpty()) return false; return true; }
    @Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
    @Override public ItemStack removeItem(int slot, int amount) {
        ItemStack s = ContainerHelper.removeItem(items, slot, amount);
        if (!s.isEmpty()) m_6596_();
        return s;
    }
    @Override public ItemStack removeItemNoUpdate(int slot) {
        ItemStack s = items.get(slot);
        if (s.isEmpty()) return ItemStack.EMPTY;
        items.set(slot, ItemStack.EMPTY);
        return s;
    }
    @Override public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.isEmpty() && stack.getCount() > m_6893_()) stack.setCount(m_6893_());
        m_6596_();
    }
    @Override public void setChanged() { for (ContainerListener l : new ArrayList<>(listeners)) l.containerChanged(this); }
    @Override public void clearContent() { items.clear(); m_6596_(); }

}
