// Stand-in for Forge's ForgeRegistries: the game's registries, one per kind of entry.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
    /**
     * Each registry here starts as an empty map when the class loads, unlike Forge, whose fields
     * look up registries that the game creates and fills with vanilla entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>("worldgen/biome");
    public static final IForgeRegistry<VillagerProfession> PROFESSIONS = new ForgeRegistry<>("villager_profession");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>("block_entity_type");
    public static final IForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>("worldgen/feature");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type");
    public static final IForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>("fluid");
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>("menu");

    /** The order the host fires the Register events in: blocks, then items, then the rest. */
    public static final IForgeRegistry<?>[] ALL = {BLOCKS, ITEMS, FLUIDS, BLOCK_ENTITIES, CONTAINERS, ENTITIES, SOUND_EVENTS, PARTICLE_TYPES, FEATURES, BIOMES, PROFESSIONS};
}
