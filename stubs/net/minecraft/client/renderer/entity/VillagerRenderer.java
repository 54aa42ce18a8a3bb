// Stand-in for Minecraft's VillagerRenderer: draws villagers with the villager texture and the layer of what is worn on the head.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

public class VillagerRenderer extends MobRenderer<Villager, VillagerModel<Villager>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/villager/villager.png");

    /**
     * Minecraft also adds the profession and crossed-arms item layers.
     */
    public VillagerRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(context.m_174023_(ModelLayers.VILLAGER)), 0.5F);
        m_115326_(new CustomHeadLayer<>(this, context.m_174027_()));
    }
    @Override public ResourceLocation getTextureLocation(Villager entity) { return TEXTURE; }
}
