// Stand-in for Minecraft's ArmorStandRenderer: draws armor stands with the humanoid model, the wooden texture and
// the armor, held item and head layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.ArmorStand;

public class ArmorStandRenderer extends LivingEntityRenderer<ArmorStand, HumanoidModel<ArmorStand>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/armorstand/wood.png");

    public ArmorStandRenderer(EntityRendererProvider.Context context) {
        // A plain HumanoidModel is used here, where the game uses its armor stand model, and the
        // game's elytra layer is not added.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.ARMOR_STAND)), 0.0F);
        m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_))));
        m_115326_(new ItemInHandLayer<>(this));
        m_115326_(new CustomHeadLayer<>(this, context.m_174027_()));
    }
    @Override public ResourceLocation getTextureLocation(ArmorStand entity) { return TEXTURE; }
}
