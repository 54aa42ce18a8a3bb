// Stand-in for Minecraft's Registry: entries keyed by ResourceKey, and the keys of the game's registries.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public abstract class Registry<T> implements Iterable<T> {
    public static final ResourceKey<Registry<DimensionType>> f_122818_ = ResourceKey.m_135788_(new ResourceLocation("dimension_type"));
    public static final ResourceKey<Registry<Level>> f_122819_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Registry<LevelStem>> f_122820_ = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Registry<Biome>> f_122885_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/biome"));
    public static final ResourceKey<Registry<StructureSet>> f_211073_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/structure_set"));
    public static final ResourceKey<Registry<net.minecraft.world.level.block.Block>> f_122901_ = ResourceKey.m_135788_(new ResourceLocation("block"));
    public static final ResourceKey<Registry<net.minecraft.world.level.material.Fluid>> f_122899_ = ResourceKey.m_135788_(new ResourceLocation("fluid"));
    public static final ResourceKey<Registry<net.minecraft.world.item.Item>> f_122904_ = ResourceKey.m_135788_(new ResourceLocation("item"));
    public static final ResourceKey<Registry<DimensionType>> DIMENSION_TYPE_REGISTRY = f_122818_;
    public static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = f_122819_;
    public static final ResourceKey<Registry<LevelStem>> LEVEL_STEM_REGISTRY = f_122820_;
    public static final ResourceKey<Registry<Biome>> BIOME_REGISTRY = f_122885_;

    private final ResourceKey<? extends Registry<T>> key;

    protected Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /** get by key, or null */
    public abstract T m_6246_(ResourceKey<T> key);
    /** getResourceKey */
    public abstract Optional<ResourceKey<T>> m_7854_(T value);

    /** getOrThrow */
    public T m_123013_(ResourceKey<T> key) {
        T v = m_6246_(key);
        if (v == null) throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return v;
    }
    /** getOrCreateHolder */
    public Holder<T> m_203538_(ResourceKey<T> key) { return new Holder.Reference<>(this, key); }

    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
