// Stand-in for Minecraft's CustomHeadLayer: the layer that draws the item or skull worn on the head (drawing does nothing here).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

public class CustomHeadLayer<T extends LivingEntity, M extends EntityModel<T> & HeadedModel> extends RenderLayer<T, M> {
    /**
     * modelSet is ignored; Minecraft builds skull models from it.
     */
    public CustomHeadLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) { super(parent); }
    @Override public void m_6494_(PoseStack poses, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {}
}
