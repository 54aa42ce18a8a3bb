// Stand-in for Minecraft's BakedModel: a model ready to draw: quads, flags, particle sprite, overrides and
// display transforms.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Random;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * getTransforms has a default here; Minecraft's is abstract.
 */
public interface BakedModel {
    /** getQuads */
    List<BakedQuad> m_6840_(BlockState state, Direction side, Random rand);
    /** useAmbientOcclusion */
    boolean m_7541_();
    /** isGui3d */
    boolean m_7539_();
    /** usesBlockLight */
    boolean m_7547_();
    /** isCustomRenderer */
    boolean m_7521_();
    /** getParticleIcon */
    TextureAtlasSprite m_6160_();
    /** getOverrides */
    ItemOverrides m_7343_();
    /** getTransforms */
    default ItemTransforms m_7442_() { return ItemTransforms.f_111786_; }
}
