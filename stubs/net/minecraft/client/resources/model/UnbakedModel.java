// Stand-in for Minecraft's UnbakedModel: a loaded model description that bakes into a BakedModel.
package net.minecraft.client.resources.model;

import java.util.function.Function;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public interface UnbakedModel {
    /** bake(bakery, sprites, state, location) */
    BakedModel m_7611_(ModelBakery bakery, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state, ResourceLocation location);
}
