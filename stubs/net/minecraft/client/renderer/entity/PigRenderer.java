// Stand-in for Minecraft's PigRenderer: draws pigs with the pig texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.PigModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Pig;

/**
 * Adds no saddle layer, unlike Minecraft's renderer, which draws worn saddles.
 */
public class PigRenderer extends MobRenderer<Pig, PigModel<Pig>> {
    private static final ResourceLocation PIG_LOCATION = new ResourceLocation("textures/entity/pig/pig.png");

    public PigRenderer(EntityRendererProvider.Context context) { super(context, new PigModel<>(context.m_174023_(ModelLayers.PIG)), 0.7F); }
    @Override public ResourceLocation getTextureLocation(Pig entity) { return PIG_LOCATION; }
}
