// Stand-in for Minecraft's BiomeGenerationSettings: the features world generation places in a biome, by generation step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings EMPTY = new Builder().build();
    public static final BiomeGenerationSettings f_47776_ = EMPTY;
    private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features;

    private BiomeGenerationSettings(Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features) { this.features = features; }

    /** The features in the order they are placed (step by step). */
    public List<Holder<PlacedFeature>> features() {
        List<Holder<PlacedFeature>> all = new ArrayList<>();
        // Merges all steps into one list in step order, whereas Minecraft's features() keeps one
        // list per step; carvers, which Minecraft's class also holds, are absent here.
        features.values().forEach(all::addAll);
        return all;
    }

    public static class Builder {
        protected final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

        public Builder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        public BiomeGenerationSettings build() {
            Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> copy = new EnumMap<>(GenerationStep.Decoration.class);
            features.forEach((step, list) -> copy.put(step, List.copyOf(list)));
            return new BiomeGenerationSettings(copy);
        }
    }

    /** The features of one step. */
    public List<Holder<PlacedFeature>> features(GenerationStep.Decoration step) { return features.getOrDefault(step, List.of()); }
}
