// Stand-in for Minecraft's Container: a fixed number of item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's interface, no stillValid is declared, so implementers never say whether a
 * player may still use it.
 */
public interface Container {
    int getContainerSize();
    default int m_6643_() { return getContainerSize(); }
    boolean isEmpty();
    ItemStack getItem(int slot);
    default ItemStack m_8020_(int slot) { return getItem(slot); }
    ItemStack removeItem(int slot, int amount);
    default ItemStack m_7407_(int slot, int amount) { return removeItem(slot, amount); }
    ItemStack removeItemNoUpdate(int slot);
    default ItemStack m_8016_(int slot) { return removeItemNoUpdate(slot); }
    void setItem(int slot, ItemStack stack);
    default void m_6836_(int slot, ItemStack stack) { setItem(slot, stack); }
    default int getMaxStackSize() { return 64; }
    default int m_6893_() { return getMaxStackSize(); }
    void setChanged();
    default void m_6596_() { setChanged(); }
    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
    void clearContent();
    default int countItem(net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) { ItemStack s = m_8020_(i); if (s.getItem() == item) n += s.getCount(); }
        return n;
    }
}
