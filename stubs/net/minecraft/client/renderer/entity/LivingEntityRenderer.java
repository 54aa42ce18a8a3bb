// Stand-in for Minecraft's LivingEntityRenderer: a model plus a list of layers. render poses the model from
// the entity, draws it with getRenderType's type and then calls every layer (nothing is really drawn).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    /** model */
    protected M f_115290_;
    /** layers */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }
    public final boolean addLayer(RenderLayer<T, M> layer) { return m_115326_(layer); }
    @Override public M m_7200_() { return f_115290_; }

    @Override public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poses, MultiBufferSource buffers, int light) {
        float age = entity.f_19797_ + partialTicks;
        float headYaw = entity.getYHeadRot() - entity.f_20883_, headPitch = entity.m_146909_();
        poses.m_85836_();
        // Limb swing is fixed at 0 and the body is neither turned nor scaled here, unlike the
        // game.
        f_115290_.m_6973_(entity, 0, 0, age, headYaw, headPitch);
        RenderType type = m_7225_(entity, !entity.m_20145_(), false, false);
        // The overlay is always the no-overlay value, so the game's red hurt tint never applies
        // here.
        if (type != null) f_115290_.m_7695_(poses, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        if (!entity.m_5833_())
            for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(poses, buffers, light, entity, 0, 0, partialTicks, age, headYaw, headPitch);
        poses.m_85849_();
    }
    protected RenderType getRenderType(T entity, boolean visible, boolean translucent, boolean glowing) {
        return visible ? RenderType.m_110458_(m_5478_(entity)) : null;
    }
    /** getRenderType */
    protected RenderType m_7225_(T entity, boolean visible, boolean translucent, boolean glowing) { return getRenderType(entity, visible, translucent, glowing); }
}
