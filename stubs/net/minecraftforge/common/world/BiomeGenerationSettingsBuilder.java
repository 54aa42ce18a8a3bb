// Stand-in for Forge's BiomeGenerationSettingsBuilder: a builder that starts from a biome's generation settings.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class BiomeGenerationSettingsBuilder extends BiomeGenerationSettings.Builder {
    public BiomeGenerationSettingsBuilder(BiomeGenerationSettings orig) {
        // Only features are copied. Forge also copies carvers.
        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) orig.features(step).forEach(f -> addFeature(step, f));
    }
}
