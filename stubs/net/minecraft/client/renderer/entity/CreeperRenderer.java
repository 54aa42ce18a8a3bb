// Stand-in for Minecraft's CreeperRenderer: draws creepers with the creeper texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRenderer extends MobRenderer<Creeper, CreeperModel<Creeper>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/creeper/creeper.png");

    /**
     * The game's charged-creeper layer and pre-explosion swelling are absent here.
     */
    public CreeperRenderer(EntityRendererProvider.Context context) {
        super(context, new CreeperModel<>(context.m_174023_(ModelLayers.CREEPER)), 0.5F);
    }
    @Override public ResourceLocation getTextureLocation(Creeper entity) { return TEXTURE; }
}
