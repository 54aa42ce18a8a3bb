// Stand-in for Minecraft's Inventory: a player's 36 main slots (0-8 the hotbar), 4 armour slots and the offhand,
// seen as one 41-slot container. Adding fills matching stacks first, then empty slots, as the game does.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private static final int SELECTION_SIZE = 9;
    public static final int SLOT_OFFHAND = 40;

    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> items = f_35974_;
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = f_35975_;
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = f_35976_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    /** The selected hotbar slot (selected). */
    public int f_35977_;
    /** Whose inventory it is (player). */
    public final Player f_35978_;
    public final Player player;
    private int timesChanged;

    public Inventory(Player player) { this.f_35978_ = player; this.player = player; }

    public ItemStack getSelected() { return isHotbarSlot(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.EMPTY; }
    public ItemStack m_36056_() { return getSelected(); }
    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < SELECTION_SIZE; }

    private boolean hasRemainingSpaceForItem(ItemStack a, ItemStack b) {
        return !a.isEmpty() && ItemStack.m_150942_(a, b) && a.m_41753_() && a.getCount() < a.m_41741_() && a.getCount() < m_6893_();
    }
    public int getFreeSlot() { for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).isEmpty()) return i; return -1; }
    public int m_36062_() { return getFreeSlot(); }
    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack)) return f_35977_;
        if (hasRemainingSpaceForItem(m_8020_(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < f_35974_.size(); i++) if (hasRemainingSpaceForItem(f_35974_.get(i), stack)) return i;
        return -1;
    }
    public int m_36050_(ItemStack stack) { return getSlotWithRemainingSpace(stack); }

    private int addResource(ItemStack stack) {
        int slot = m_36050_(stack);
        if (slot == -1) slot = m_36062_();
        return slot == -1 ? stack.getCount() : addResource(slot, stack);
    }
    private int addResource(int slot, ItemStack stack) {
        int count = stack.getCount();
        ItemStack in = m_8020_(slot);
        // Forge makes the new slot stack a zero-count copy of the whole stack, keeping its
        // capabilities; here only the item and its tag carry over.
        if (in.isEmpty()) {
            in = new ItemStack(stack.getItem(), 0);
            if (stack.getTag() != null) in.setTag(stack.getTag().copy());
            m_6836_(slot, in);
        }
        int j = Math.min(count, Math.min(in.m_41741_() - in.getCount(), m_6893_() - in.getCount()));
        if (j <= 0) return count;
        // Minecraft also sets the slot stack's pop time to 5 here, for the pick-up bounce; this
        // stub does not.
        in.grow(j);
        return count - j;
    }
    /** Adds as much of the stack as fits (the stack shrinks by what went in); true if any went in. */
    public boolean add(ItemStack stack) { return add(-1, stack); }
    public boolean m_36054_(ItemStack stack) { return add(stack); }
    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.m_41768_()) {
            if (slot == -1) slot = m_36062_();
            if (slot >= 0) { f_35974_.set(slot, stack.copy()); stack.setCount(0); return true; }
            if (f_35978_.m_150110_().f_35937_) { stack.setCount(0); return true; }
            return false;
        }
        int before;
        do {
            before = stack.getCount();
            stack.setCount(slot == -1 ? addResource(stack) : addResource(slot, stack));
        } while (!stack.isEmpty() && stack.getCount() < before);
        if (stack.getCount() == before && f_35978_.m_150110_().f_35937_) { stack.setCount(0); return true; }
        return stack.getCount() < before;
    }
    /** Adds the stack, dropping what does not fit. */
    public void placeItemBackInInventory(ItemStack stack) {
        // Minecraft fills the inventory slot by slot and sends each changed slot to a server
        // player's client; here one add call places what fits and nothing is sent.
        m_36054_(stack);
        if (!stack.isEmpty()) f_35978_.m_36176_(stack.copy(), false);
        stack.setCount(0);
    }
    public void m_150079_(ItemStack stack) { placeItemBackInInventory(stack); }
    /** Each stack's inventory tick. */
    public void tick() {
        // Forge also calls onArmorTick on each armour stack; this stub does not.
        for (NonNullList<ItemStack> list : compartments)
            for (int i = 0; i < list.size(); i++) if (!list.get(i).isEmpty()) list.get(i).m_41666_(f_35978_.f_19853_, f_35978_, i, f_35977_ == i);
    }
    public void m_36068_() { tick(); }

    private NonNullList<ItemStack> compartmentOf(int[] index) {
        for (NonNullList<ItemStack> list : compartments) { if (index[0] < list.size()) return list; index[0] -= list.size(); }
        return null;
    }
    @Override public int getContainerSize() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }
    @Override public boolean isEmpty() { for (NonNullList<ItemStack> l : compartments) for (ItemStack s : l) if (!s.isEmpty()) return false; return true; }
    @Override public ItemStack getItem(int slot) { int[] i = {slot}; NonNullList<ItemStack> l = compartmentOf(i); return l == null ? ItemStack.EMPTY : l.get(i[0]); }
    @Override public ItemStack removeItem(int slot, int amount) {
        int[] i = {slot};
        NonNullList<ItemStack> l = compartmentOf(i);
        return l != null && !l.get(i[0]).isEmpty() ? l.get(i[0]).split(amount) : ItemStack.EMPTY;
    }
    @Override public ItemStack removeItemNoUpdate(int slot) {
        int[] i = {slot};
        NonNullList<ItemStack> l = compartmentOf(i);
        if (l == null || l.get(i[0]).isEmpty()) return ItemStack.EMPTY;
        ItemStack s = l.get(i[0]);
        l.set(i[0], ItemStack.EMPTY);
        return s;
    }
    @Override public void setItem(int slot, ItemStack stack) { int[] i = {slot}; NonNullList<ItemStack> l = compartmentOf(i); if (l != null) l.set(i[0], stack); }
    @Override public void setChanged() { timesChanged++; }
    @Override public void clearContent() { for (NonNullList<ItemStack> l : compartments) l.clear(); }

    /** Saves the slots: main 0-35, armour 100-103, offhand 150. */
    public ListTag save(ListTag list) {
        for (int i = 0; i < f_35974_.size(); i++) put(list, i, f_35974_.get(i));
        for (int i = 0; i < f_35975_.size(); i++) put(list, i + 100, f_35975_.get(i));
        for (int i = 0; i < f_35976_.size(); i++) put(list, i + 150, f_35976_.get(i));
        return list;
    }
    public ListTag m_36026_(ListTag list) { return save(list); }
    private static void put(ListTag list, int slot, ItemStack s) {
        if (s.isEmpty()) return;
        CompoundTag t = new CompoundTag();
        t.putByte("Slot", (byte) slot);
        s.save(t);
        list.add(t);
    }
    public void load(ListTag list) {
        clearContent();
        for (int k = 0; k < list.size(); k++) {
            CompoundTag t = list.getCompound(k);
            int slot = t.getByte("Slot") & 255;
            ItemStack s = ItemStack.of(t);
            if (s.isEmpty()) continue;
            if (slot < f_35974_.size()) f_35974_.set(slot, s);
            else if (slot >= 100 && slot < 100 + f_35975_.size()) f_35975_.set(slot - 100, s);
            else if (slot >= 150 && slot < 150 + f_35976_.size()) f_35976_.set(slot - 150, s);
        }
    }
    public void m_36035_(ListTag list) { load(list); }
    public int countItem(Item item) { int n = 0; for (int i = 0; i < getContainerSize(); i++) { ItemStack s = getItem(i); if (s.is(item)) n += s.getCount(); } return n; }
}
