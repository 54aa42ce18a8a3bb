// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its skin model, skin
// and cape textures (no cape unless one is set).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    /** Skin model ("default" or "slim"), skin texture and cape texture, as the player's profile gives them. */
    public String skinModel = "default";
    public ResourceLocation skinTexture, cloakTexture;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0, profile); }

    /** isCapeLoaded */
    public boolean m_108555_() { return cloakTexture != null; }
    /** getCloakTextureLocation */
    public ResourceLocation m_108561_() { return cloakTexture; }
    /** getSkinTextureLocation */
    public ResourceLocation m_108560_() {
        // The default skin follows the model name here; Minecraft picks it by UUID.
        return skinTexture != null ? skinTexture : new ResourceLocation("slim".equals(skinModel) ? "textures/entity/alex.png" : "textures/entity/steve.png");
    }
    /** getModelName */
    public String m_108564_() { return skinModel; }
}
