// Stand-in for Forge's ForgeRegistries: the game's registries, one per kind of entry.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event");
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>("worldgen/biome");
    public static final IForgeRegistry<VillagerProfession> PROFESSIONS = new ForgeRegistry<>("villager_profession");

    /** The order the host fires the Register events in: blocks, then items, then the rest. */
    public static final IForgeRegistry<?>[] ALL = {BLOCKS, ITEMS, ENTITIES, SOUND_EVENTS, BIOMES, PROFESSIONS};
}
