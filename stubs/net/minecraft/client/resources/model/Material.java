// Stand-in for Minecraft's Material (model texture): a texture within an atlas.
package net.minecraft.client.resources.model;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

/**
 * Lacks Minecraft's sprite and buffer lookups, keeping only both locations and equality.
 */
public class Material {
    private final ResourceLocation atlasLocation, texture;

    public Material(ResourceLocation atlasLocation, ResourceLocation texture) { this.atlasLocation = atlasLocation; this.texture = texture; }
    /** atlasLocation */
    public ResourceLocation m_119193_() { return atlasLocation; }
    /** texture */
    public ResourceLocation m_119203_() { return texture; }
    @Override public boolean equals(Object o) { return o instanceof Material m && m.atlasLocation.equals(atlasLocation) && m.texture.equals(texture); }
    @Override public int hashCode() { return Objects.hash(atlasLocation, texture); }
}
