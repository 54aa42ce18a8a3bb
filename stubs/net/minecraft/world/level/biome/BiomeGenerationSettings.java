// Stand-in for Minecraft's BiomeGenerationSettings: the features world generation places in a biome.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings EMPTY = new BiomeGenerationSettings(List.of());
    public static final BiomeGenerationSettings f_47776_ = EMPTY;
    private final List<Holder<PlacedFeature>> features;

    private BiomeGenerationSettings(List<Holder<PlacedFeature>> features) { this.features = Collections.unmodifiableList(features); }

    /** The features in the order they are placed. */
    public List<Holder<PlacedFeature>> features() { return features; }

    public static class Builder {
        private final List<Holder<PlacedFeature>> features = new ArrayList<>();
    }
}
