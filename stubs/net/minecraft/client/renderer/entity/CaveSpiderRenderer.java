// Stand-in for Minecraft's CaveSpiderRenderer: draws cave spiders with the spider model and the cave spider texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.CaveSpider;

public class CaveSpiderRenderer extends MobRenderer<CaveSpider, SpiderModel<CaveSpider>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/spider/cave_spider.png");

    public CaveSpiderRenderer(EntityRendererProvider.Context context) {
        // Not scaled to 0.7, unlike Minecraft.
        super(context, new SpiderModel<>(context.m_174023_(ModelLayers.CAVE_SPIDER)), 0.56F);
    }
    @Override public ResourceLocation getTextureLocation(CaveSpider entity) { return TEXTURE; }
}
