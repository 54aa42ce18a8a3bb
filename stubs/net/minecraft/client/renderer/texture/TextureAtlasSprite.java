// Stand-in for Minecraft's TextureAtlasSprite: a named texture within an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation atlas, name;

    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name) { this.atlas = atlas; this.name = name; }
    @Override public String toString() { return "Sprite{" + name + "}"; }
}
