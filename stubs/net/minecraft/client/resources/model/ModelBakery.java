// Stand-in for Minecraft's ModelBakery: the unbaked models by location. A location with no model of its own
// gets a flat item model textured by the same location, which bakes to a model with no quads.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    protected final Map<ResourceLocation, UnbakedModel> unbakedCache = new HashMap<>();

    /** getModel */
    public UnbakedModel m_119341_(ResourceLocation location) {
        return unbakedCache.computeIfAbsent(location, l -> (bakery, sprites, state, name) -> {
            Map<net.minecraft.core.Direction, List<net.minecraft.client.renderer.block.model.BakedQuad>> quads = new HashMap<>();
            return new SimpleBakedModel(quads, sprites.apply(new Material(TextureAtlas.f_118259_, l)), ItemTransforms.f_111786_, ItemOverrides.f_111734_);
        });
    }
}
