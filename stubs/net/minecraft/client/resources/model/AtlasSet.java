// Stand-in for Minecraft's AtlasSet: the sprites of the texture atlases, by material.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class AtlasSet {
    private final Map<Material, TextureAtlasSprite> sprites = new HashMap<>();

    /** getSprite */
    public TextureAtlasSprite m_117971_(Material material) {
        return sprites.computeIfAbsent(material, m -> new TextureAtlasSprite(m.m_119193_(), m.m_119203_()));
    }
}
