// Stand-in for Minecraft's Slot: one slot of a container shown in a menu at a position. Mojang names hold the
// code, SRG names delegate.
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    /** The container (container), the menu index (index), and the position (x, y). */
    public final Container f_40218_;
    public final Container container;
    public int f_40219_;
    public final int f_40220_, f_40221_;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container; this.container = container; this.slot = slot;
        this.f_40220_ = x; this.x = x; this.f_40221_ = y; this.y = y;
    }

    public int getContainerSlot() { return slot; }
    public int m_150661_() { return getContainerSlot(); }
    public ItemStack getItem() { return f_40218_.m_8020_(slot); }
    public ItemStack m_7993_() { return getItem(); }
    public boolean hasItem() { return !m_7993_().isEmpty(); }
    public boolean m_6657_() { return hasItem(); }
    public void set(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
    public void m_5852_(ItemStack stack) { set(stack); }
    public void setChanged() { f_40218_.m_6596_(); }
    public void m_6654_() { setChanged(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public boolean m_5857_(ItemStack stack) { return mayPlace(stack); }
    public boolean mayPickup(Player player) { return true; }
    public boolean m_8010_(Player player) { return mayPickup(player); }
    public int getMaxStackSize() { return f_40218_.m_6893_(); }
    public int m_6641_() { return getMaxStackSize(); }
    public int getMaxStackSize(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
    public int m_5866_(ItemStack stack) { return getMaxStackSize(stack); }
    public ItemStack remove(int amount) { return f_40218_.m_7407_(slot, amount); }
    public ItemStack m_6201_(int amount) { return remove(amount); }
    public void onTake(Player player, ItemStack stack) { m_6654_(); }
    public void m_142406_(Player player, ItemStack stack) { onTake(player, stack); }
    /** After a shift-click moved part of a stack (crafting counts what was made). */
    public void onQuickCraft(ItemStack moved, ItemStack original) {
        int n = original.getCount() - moved.getCount();
        if (n > 0) onQuickCraft(original, n);
    }
    public void m_40234_(ItemStack moved, ItemStack original) { onQuickCraft(moved, original); }
    protected void onQuickCraft(ItemStack stack, int amount) {}
    public boolean allowModification(Player player) { return m_8010_(player) && m_5857_(m_7993_()); }
    public boolean m_150651_(Player player) { return allowModification(player); }
    /** Puts as much of the stack as the slot takes (up to count); returns what is left. */
    public ItemStack safeInsert(ItemStack stack, int count) {
        if (stack.isEmpty() || !m_5857_(stack)) return stack;
        ItemStack in = m_7993_();
        int n = Math.min(Math.min(count, stack.getCount()), m_5866_(stack) - in.getCount());
        if (in.isEmpty()) m_5852_(stack.split(n));
        else if (ItemStack.m_150942_(in, stack)) { stack.shrink(n); in.grow(n); m_5852_(in); }
        return stack;
    }
    public ItemStack m_150656_(ItemStack stack, int count) { return safeInsert(stack, count); }
    public Optional<ItemStack> tryRemove(int count, int max, Player player) {
        if (!m_8010_(player)) return Optional.empty();
        if (!m_150651_(player) && max < m_7993_().getCount()) return Optional.empty();
        ItemStack taken = m_6201_(Math.min(count, max));
        if (taken.isEmpty()) return Optional.empty();
        if (m_7993_().isEmpty()) m_5852_(ItemStack.EMPTY);
        return Optional.of(taken);
    }
    public ItemStack safeTake(int count, int max, Player player) {
        Optional<ItemStack> r = tryRemove(count, max, player);
        r.ifPresent(s -> m_142406_(player, s));
        return r.orElse(ItemStack.EMPTY);
    }
    public ItemStack m_150647_(int count, int max, Player player) { return safeTake(count, max, player); }
}
