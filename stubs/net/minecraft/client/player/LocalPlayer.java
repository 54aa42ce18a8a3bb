// Stand-in for Minecraft's LocalPlayer: the client's own player (same UUID as its server player).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
    /** closeContainer: the server's player closes the same menu (as the close packet asks), then this side does. */
    @Override public void closeContainer() {
        ServerPlayer player = MultiPlayerGameMode.serverCopy(this);
        if (player != null && player.f_36096_.f_38840_ == f_36096_.f_38840_) player.doCloseContainer();
        clientSideCloseContainer();
    }
    /** The server closed the open menu: back to the inventory menu, and the screen closes. */
    public void clientSideCloseContainer() { super.closeContainer(); Minecraft.m_91087_().m_91152_(null); }
}
