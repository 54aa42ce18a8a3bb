// Stand-in for Minecraft's MenuProvider: names a menu and builds it for a player. The mod implements it under either
// name set, so each name delegates to the other; an implementer overrides one of each pair.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    /**
     * Overriding neither method of a pair recurses until StackOverflowError.
     */
    default Component getDisplayName() { return m_5446_(); }
    default Component m_5446_() { return getDisplayName(); }
    default AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) { return m_7208_(windowId, inventory, player); }
    default AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) { return createMenu(windowId, inventory, player); }
}
