// Stand-in for Minecraft's EntityRenderDispatcher: the renderer of each entity type (and the player renderers
// by skin model), the camera, and render(), which hands an entity to its renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityRenderDispatcher {
    /** renderers */
    public Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new HashMap<>();
    private Map<String, EntityRenderer<? extends Player>> playerRenderers = new HashMap<>();
    /** textureManager */
    public final TextureManager f_114357_;
    /** camera */
    public final Camera f_114358_ = new Camera();
    /** options */
    public final Options f_114359_;
    private final EntityModelSet entityModels;
    private final Font font;

    public EntityRenderDispatcher(Minecraft minecraft, TextureManager textureManager, Font font, Options options, EntityModelSet entityModels) {
        f_114357_ = textureManager; this.font = font; f_114359_ = options; this.entityModels = entityModels;
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<? extends Player> r = playerRenderers.get(player.m_108564_());
            return (EntityRenderer<? super T>) (r != null ? r : playerRenderers.get("default"));
        }
        return (EntityRenderer<? super T>) f_114362_.get(entity.m_6095_());
    }
    /** render(entity, x, y, z, yaw, partialTicks, poses, buffers, light): fails, as the game does, for a type with no renderer */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks, PoseStack poses, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        // Throws IllegalStateException here; Minecraft wraps render failures in a crash report.
        if (renderer == null) throw new IllegalStateException("Rendering entity in world: no renderer for " + entity.m_6095_().getRegistryName());
        poses.m_85836_();
        // Only the renderer's own drawing runs; Minecraft also applies its render offset and draws
        // shadow, fire and debug hitboxes.
        poses.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTicks, poses, buffers, light);
        poses.m_85849_();
    }
    /** cameraOrientation */
    public Quaternion m_114470_() { return f_114358_.m_90591_(); }

    /** Rebuilds every renderer (after Forge's RegisterRenderers), then posts AddLayers on the mod bus. */
    public void m_6213_(ResourceManager manager, ItemRenderer itemRenderer) {
        Minecraft.postModBus(new EntityRenderersEvent.RegisterRenderers());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, itemRenderer, manager, entityModels, font);
        f_114362_ = EntityRenderers.m_174049_(context);
        playerRenderers = EntityRenderers.m_174051_(context);
        Minecraft.postModBus(new EntityRenderersEvent.AddLayers(f_114362_, playerRenderers, entityModels));
    }
}
