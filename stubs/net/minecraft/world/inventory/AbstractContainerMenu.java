// Stand-in for Minecraft's AbstractContainerMenu: an open menu's slots, the stack on the cursor (carried), data
// slots, and the game's click handling (pick up / place, shift-click through quickMoveStack, swap with the
// hotbar, throw, clone, collect); on the server, broadcastChanges sends the slots and data slots that changed since
// the last send to the synchronizer (all of them on the first). Mojang names hold the code, SRG names delegate.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** The slots (slots) and the window id (containerId). */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final NonNullList<Slot> slots = f_38839_;
    public final int f_38840_;
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final List<ContainerListener> containerListeners = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    private final List<ItemStack> remoteSlots = new ArrayList<>();
    private final List<Integer> remoteDataSlots = new ArrayList<>();
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }
    public MenuType<?> m_6772_() { return getType(); }

    protected Slot addSlot(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    protected Slot m_38897_(Slot slot) { return addSlot(slot); }
    protected DataSlot addDataSlot(DataSlot slot) { dataSlots.add(slot); return slot; }
    protected DataSlot m_38895_(DataSlot slot) { return addDataSlot(slot); }
    public Slot getSlot(int index) { return f_38839_.get(index); }
    public Slot m_38853_(int index) { return getSlot(index); }

    /** Whether the player may keep it open; a menu overrides this or m_6875_ (each delegates to the other). */
    public boolean stillValid(Player player) { return m_6875_(player); }
    /**
     * A menu overriding neither loops until the stack overflows; Minecraft's stillValid is
     * abstract.
     */
    public boolean m_6875_(Player player) { return stillValid(player); }
    /** A button in the menu's screen was pressed; true when the menu acted on it. */
    public boolean clickMenuButton(Player player, int id) { return false; }
    public boolean m_6366_(Player player, int id) { return clickMenuButton(player, id); }
    /** Shift-click on a slot: the base menu moves nothing. */
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    public ItemStack m_7648_(Player player, int index) { return quickMoveStack(player, index); }
    /** Closing: the carried stack goes back to the player. */
    public void removed(Player player) {
        if (!carried.isEmpty()) {
            if (player.m_6084_()) player.m_150109_().m_150079_(carried); else player.m_36176_(carried, false);
            carried = ItemStack.EMPTY;
        }
    }
    public void m_6877_(Player player) { removed(player); }
    /** clearContainer: every stack of the container goes back to the player (dropped when it does not fit). */
    protected void clearContainer(Player player, net.minecraft.world.Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (!stack.isEmpty() && !player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        }
    }
    /** Tells the slot listeners about each slot's current stack, and the synchronizer about each changed one and data slot. */
    public void broadcastChanges() {
        // Listeners hear of every slot on each call; Minecraft tells them only of slots changed
        // since the last call.
        for (int i = 0; i < f_38839_.size(); i++) for (ContainerListener l : containerListeners) l.slotChanged(this, i, f_38839_.get(i).m_7993_());
        // The carried stack is never sent, unlike Minecraft, which syncs it along with the slots.
        if (synchronizer == null) return;
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            if (i == remoteSlots.size()) remoteSlots.add(null);
            if (remoteSlots.get(i) != null && ItemStack.matches(remoteSlots.get(i), stack)) continue;
            remoteSlots.set(i, stack.copy());
            synchronizer.sendSlotChange(this, i, stack);
        }
        for (int i = 0; i < dataSlots.size(); i++) {
            int value = dataSlots.get(i).get();
            if (i == remoteDataSlots.size()) remoteDataSlots.add(null);
            if (Objects.equals(remoteDataSlots.get(i), value)) continue;
            remoteDataSlots.set(i, value);
            synchronizer.sendDataChange(this, i, value);
        }
    }
    /** setSynchronizer: from now on the changes go to it, everything at once first. */
    public void setSynchronizer(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        remoteSlots.clear();
        remoteDataSlots.clear();
        broadcastChanges();
    }
    /** The client's side of a sent slot and data slot. */
    public void setItem(int slot, ItemStack stack) { getSlot(slot).set(stack); }
    public void setData(int id, int value) { dataSlots.get(id).set(value); }
    public void m_38946_() { broadcastChanges(); }
    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) { return true; }
    public boolean m_5882_(ItemStack stack, Slot slot) { return canTakeItemForPickAll(stack, slot); }

    /** A click on a slot (-999 is outside the menu), as the game handles it. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        Inventory inv = player.m_150109_();
        // QUICK_CRAFT (dragging) does nothing here; Minecraft spreads the carried stack over the
        // dragged slots.
        if (type == ClickType.PICKUP || type == ClickType.QUICK_MOVE) {
            if (slotId == -999) {
                if (!carried.isEmpty()) {
                    if (button == 0) { player.m_36176_(carried, true); carried = ItemStack.EMPTY; }
                    else player.m_36176_(carried.split(1), true);
                }
                return;
            }
            if (slotId < 0) return;
            Slot slot = f_38839_.get(slotId);
            if (type == ClickType.QUICK_MOVE) {
                if (!slot.m_8010_(player)) return;
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.isEmpty() && ItemStack.m_41746_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
                return;
            }
            ItemStack in = slot.m_7993_();
            if (in.isEmpty()) {
                if (!carried.isEmpty()) carried = slot.m_150656_(carried, button == 0 ? carried.getCount() : 1);
            } else if (slot.m_8010_(player)) {
                if (carried.isEmpty()) {
                    int n = button == 0 ? in.getCount() : (in.getCount() + 1) / 2;
                    carried = slot.m_150647_(n, Integer.MAX_VALUE, player);
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.m_150942_(in, carried)) carried = slot.m_150656_(carried, button == 0 ? carried.getCount() : 1);
                    else if (carried.getCount() <= slot.m_5866_(carried)) { ItemStack c = carried; carried = in; slot.m_5852_(c); }
                } else if (ItemStack.m_150942_(in, carried)) {
                    ItemStack taken = slot.m_150647_(in.getCount(), carried.m_41741_() - carried.getCount(), player);
                    carried.grow(taken.getCount());
                }
            }
            slot.m_6654_();
        } else if (type == ClickType.SWAP) {
            Slot slot = f_38839_.get(slotId);
            ItemStack hot = inv.m_8020_(button), in = slot.m_7993_();
            if (hot.isEmpty() && in.isEmpty()) return;
            if (hot.isEmpty()) {
                if (slot.m_8010_(player)) { inv.m_6836_(button, in); slot.m_5852_(ItemStack.EMPTY); slot.m_142406_(player, in); }
            } else if (in.isEmpty()) {
                if (slot.m_5857_(hot)) {
                    int max = slot.m_5866_(hot);
                    if (hot.getCount() > max) slot.m_5852_(hot.split(max)); else { slot.m_5852_(hot); inv.m_6836_(button, ItemStack.EMPTY); }
                }
            } else if (slot.m_8010_(player) && slot.m_5857_(hot) && hot.getCount() <= slot.m_5866_(hot)) {
                slot.m_5852_(hot);
                inv.m_6836_(button, in);
                slot.m_142406_(player, in);
            }
        } else if (type == ClickType.CLONE && player.m_150110_().f_35937_ && carried.isEmpty() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_6657_()) { carried = slot.m_7993_().copy(); carried.setCount(carried.m_41741_()); }
        } else if (type == ClickType.THROW && carried.isEmpty() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            ItemStack taken = slot.m_150647_(button == 0 ? 1 : slot.m_7993_().getCount(), Integer.MAX_VALUE, player);
            player.m_36176_(taken, true);
        } else if (type == ClickType.PICKUP_ALL && slotId >= 0 && !carried.isEmpty()) {
            // One pass in slot order; Minecraft takes from partial stacks before full ones.
            for (Slot s : f_38839_) {
                if (carried.getCount() >= carried.m_41741_()) break;
                if (s.m_6657_() && ItemStack.m_150942_(s.m_7993_(), carried) && s.m_8010_(player) && m_5882_(carried, s)) {
                    ItemStack taken = s.m_150647_(s.m_7993_().getCount(), carried.m_41741_() - carried.getCount(), player);
                    carried.grow(taken.getCount());
                }
            }
        }
    }

    /** Moves the stack into the slots from start to end (exclusive): onto matching stacks first, then empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.m_41753_()) {
            while (!stack.isEmpty() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack in = slot.m_7993_();
                if (!in.isEmpty() && ItemStack.m_150942_(stack, in)) {
                    int total = in.getCount() + stack.getCount(), max = slot.m_5866_(in);
                    if (total <= max) { stack.setCount(0); in.setCount(total); slot.m_6654_(); moved = true; }
                    else if (in.getCount() < max) { stack.shrink(max - in.getCount()); in.setCount(max); slot.m_6654_(); moved = true; }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().isEmpty() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    slot.m_5852_(stack.getCount() > max ? stack.split(max) : stack.split(stack.getCount()));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { return moveItemStackTo(stack, start, end, reverse); }
}
