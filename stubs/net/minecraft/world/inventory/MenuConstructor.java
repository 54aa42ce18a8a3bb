// Stand-in for Minecraft's MenuConstructor: builds a menu for a window id, inventory and player.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface MenuConstructor {
    AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player);
}
