// Stand-in for Minecraft's MultiPlayerGameMode: the client's game actions sent to the server; here the server
// in this process gets them at once, acting as the server player with the local player's UUID.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /** handleInventoryButtonClick(containerId, buttonId): the server menu with that id presses the button */
    public void m_105208_(int containerId, int buttonId) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || minecraft.f_91074_ == null) return;
        ServerPlayer player = server.getPlayerList().getPlayer(minecraft.f_91074_.m_142081_());
        if (player == null) return;
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ == containerId && menu.m_6366_(player, buttonId)) menu.m_38946_();
    }
}
