// Stand-in for Minecraft's DimensionType: the shape of a kind of level (its height range, sky and ceiling).
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public class DimensionType {
    public static final ResourceLocation f_63838_ = new ResourceLocation("overworld");
    /** The overworld's type: heights -64 to 320, sky light, no ceiling. */
    public static final DimensionType DEFAULT_OVERWORLD = new DimensionType(-64, 384, true, false, f_63838_);

    private final int minY, height;
    private final boolean hasSkyLight, hasCeiling;
    private final ResourceLocation effectsLocation;

    public DimensionType(int minY, int height, boolean hasSkyLight, boolean hasCeiling, ResourceLocation effectsLocation) {
        this.minY = minY; this.height = height; this.hasSkyLight = hasSkyLight; this.hasCeiling = hasCeiling; this.effectsLocation = effectsLocation;
    }

    /** minY */
    public int m_156732_() { return minY; }
    /** height */
    public int m_156731_() { return height; }
}
