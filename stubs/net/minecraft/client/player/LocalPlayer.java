// Stand-in for Minecraft's LocalPlayer: the client's own player (same UUID as its server player).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }
    /** The server closed the open menu: back to the inventory menu, and the screen closes. */
    public void clientSideCloseContainer() { super.closeContainer(); Minecraft.m_91087_().m_91152_(null); }
}
