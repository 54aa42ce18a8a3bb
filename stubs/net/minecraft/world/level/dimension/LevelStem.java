// Stand-in for Minecraft's LevelStem: a dimension's type and its chunk generator.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class LevelStem {
    public static final ResourceKey<LevelStem> f_63971_ = ResourceKey.m_135785_(Registry.f_122820_, new ResourceLocation("overworld"));
    private final Holder<DimensionType> type;
    private final ChunkGenerator generator;

    public LevelStem(Holder<DimensionType> type, ChunkGenerator generator) { this.type = type; this.generator = generator; }

    /** typeHolder */
    public Holder<DimensionType> m_204521_() { return type; }
    /** generator */
    public ChunkGenerator m_63990_() { return generator; }
}
