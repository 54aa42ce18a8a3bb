// Stand-in for Minecraft's BlazeRenderer: draws blazes with the blaze texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Blaze;

/**
 * Unlike the game, blazes here get no full block light override.
 */
public class BlazeRenderer extends MobRenderer<Blaze, BlazeModel<Blaze>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/blaze.png");

    public BlazeRenderer(EntityRendererProvider.Context context) {
        super(context, new BlazeModel<>(context.m_174023_(ModelLayers.BLAZE)), 0.5F);
    }
    @Override public ResourceLocation getTextureLocation(Blaze entity) { return TEXTURE; }
}
