// Stand-in for Minecraft's ZombieVillagerRenderer: draws zombie villagers with the humanoid model, the zombie villager texture and the armor, held item and head layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.ZombieVillager;

/**
 * Unlike Minecraft's renderer, adds no profession layer, so no biome or job outfit is drawn over
 * the texture.
 */
public class ZombieVillagerRenderer extends MobRenderer<ZombieVillager, HumanoidModel<ZombieVillager>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie_villager/zombie_villager.png");

    public ZombieVillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.ZOMBIE_VILLAGER)), 0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_))));
        m_115326_(new ItemInHandLayer<>(this));
        m_115326_(new CustomHeadLayer<>(this, context.m_174027_()));
    }
    @Override public ResourceLocation getTextureLocation(ZombieVillager entity) { return TEXTURE; }
}
