// Stand-in for Forge's BiomeLoadingEvent: posted on MinecraftForge.EVENT_BUS for each biome as the server loads it;
// listeners change what the loaded biome generates through its generation settings builder.
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private final BiomeGenerationSettingsBuilder generation;

    public BiomeLoadingEvent(ResourceLocation name, BiomeGenerationSettingsBuilder generation) { this.name = name; this.generation = generation; }

    public ResourceLocation getName() { return name; }
    public BiomeGenerationSettingsBuilder getGeneration() { return generation; }
}
