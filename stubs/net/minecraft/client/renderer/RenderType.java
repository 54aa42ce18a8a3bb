// Stand-in for Minecraft's RenderType: a named way of drawing (block layers, entity types with a texture).
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid", null), CUTOUT_MIPPED = new RenderType("cutout_mipped", null),
        CUTOUT = new RenderType("cutout", null), TRANSLUCENT = new RenderType("translucent", null);
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) { this.name = name; this.texture = texture; }

    /** solid */
    public static RenderType m_110451_() { return SOLID; }
    /** cutoutMipped */
    public static RenderType m_110457_() { return CUTOUT_MIPPED; }
    /** cutout */
    public static RenderType m_110463_() { return CUTOUT; }
    /** translucent */
    public static RenderType m_110466_() { return TRANSLUCENT; }
    /** the entity render type a cape is drawn with */
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    /** entityCutoutNoCull(texture) */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    /** armorCutoutNoCull */
    public static RenderType m_110431_(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
    public static RenderType entityTranslucentCull(ResourceLocation texture) { return new RenderType("entity_translucent_cull", texture); }

    public String name() { return name; }
    /** The texture drawn, null for block layers. */
    public ResourceLocation texture() { return texture; }
    /**
     * Each call here builds a new instance, so equality by name and texture stands in for the
     * game's per-texture cache of entity render types.
     */
    @Override public boolean equals(Object o) { return o instanceof RenderType r && r.name.equals(name) && Objects.equals(r.texture, texture); }
    @Override public int hashCode() { return Objects.hash(name, texture); }
    @Override public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
