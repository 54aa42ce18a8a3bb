// Stand-in for Minecraft's EntityRenderer: draws one kind of entity (drawing does nothing) and names its
// texture. getTextureLocation holds the texture; m_5478_ delegates to it and is what callers call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Here render draws nothing; Minecraft's draws the entity's name tag.
 */
public abstract class EntityRenderer<T extends Entity> {
    /** entityRenderDispatcher */
    protected final EntityRenderDispatcher f_114476_;
    /** shadowRadius */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) { f_114476_ = context.m_174022_(); }

    /** render(entity, yaw, partialTicks, poses, buffers, light) */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poses, MultiBufferSource buffers, int light) {}
    public abstract ResourceLocation getTextureLocation(T entity);
    /** getTextureLocation */
    public ResourceLocation m_5478_(T entity) { return getTextureLocation(entity); }
}
