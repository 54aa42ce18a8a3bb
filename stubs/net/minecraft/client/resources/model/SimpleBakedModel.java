// Stand-in for Minecraft's SimpleBakedModel: a baked model holding fixed quads (by side; null key = unsided).
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleBakedModel implements BakedModel {
    private final Map<Direction, List<BakedQuad>> quads;
    private final TextureAtlasSprite particle;
    private final ItemTransforms transforms;
    private final ItemOverrides overrides;

    public SimpleBakedModel(Map<Direction, List<BakedQuad>> quads, TextureAtlasSprite particle, ItemTransforms transforms, ItemOverrides overrides) {
        this.quads = quads; this.particle = particle; this.transforms = transforms; this.overrides = overrides;
    }
    @Override public List<BakedQuad> m_6840_(BlockState state, Direction side, Random rand) { return quads.getOrDefault(side, List.of()); }
    /**
     * Fixed true here; Minecraft's model returns the ambient-occlusion flag it was built with.
     */
    @Override public boolean m_7541_() { return true; }
    /**
     * Both fixed false; Minecraft's model returns its built-with gui-3d and block-light flags.
     */
    @Override public boolean m_7539_() { return false; }
    @Override public boolean m_7547_() { return false; }
    @Override public boolean m_7521_() { return false; }
    @Override public TextureAtlasSprite m_6160_() { return particle; }
    @Override public ItemOverrides m_7343_() { return overrides; }
    @Override public ItemTransforms m_7442_() { return transforms; }
}
