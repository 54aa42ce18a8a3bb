// Stand-in for Minecraft's SkullBlockRenderer: the head model and render type of each skull type; drawing
// a skull poses its model (nothing is drawn).
package net.minecraft.client.renderer.blockentity;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SkullBlock;

public class SkullBlockRenderer {
    /** createSkullRenderers */
    public static Map<SkullBlock.Type, SkullModelBase> m_173661_(EntityModelSet modelSet) {
        Map<SkullBlock.Type, SkullModelBase> models = new HashMap<>();
        // Every type, dragon included, gets a plain skull model here; the game gives the dragon
        // its own head model.
        for (SkullBlock.Types type : SkullBlock.Types.values()) models.put(type, new SkullModel(SkullModel.m_170946_().m_171564_()));
        return models;
    }
    /** getRenderType(type, profile) */
    public static RenderType m_112523_(SkullBlock.Type type, GameProfile profile) {
        String name = type instanceof SkullBlock.Types t ? t.name().toLowerCase() : "skeleton";
        if (profile != null && "player".equals(name) && profile.getName() != null)
            return RenderType.m_110473_(new ResourceLocation("skins/" + profile.getName().toLowerCase()));
        return RenderType.m_110458_(new ResourceLocation("textures/entity/skull/" + name + ".png"));
    }
    /** renderSkull(direction, yRot, mouthAnimation, poses, buffers, light, model, renderType) */
    public static void m_173663_(Direction direction, float yRot, float mouthAnimation, PoseStack poses, MultiBufferSource buffers, int light, SkullModelBase model, RenderType type) {
        // Direction is ignored and nothing is translated or flipped here, unlike the game.
        poses.m_85836_();
        model.m_6251_(mouthAnimation, yRot, 0);
        model.m_7695_(poses, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        poses.m_85849_();
    }
}
