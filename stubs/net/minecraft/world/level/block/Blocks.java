// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered by name when this class loads.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = m_50795_("air", new Block(Properties.m_60939_(Material.f_76296_).m_60910_().m_60996_()));
    public static final Block f_50069_ = m_50795_("stone", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
    /**
     * A plain Block here, while Minecraft's grass block is its own class that spreads to dirt and
     * takes bone meal.
     */
    public static final Block f_50440_ = m_50795_("grass_block", new Block(Properties.m_60939_(Material.f_76315_).m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = m_50795_("dirt", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50546_ = m_50795_("coarse_dirt", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50652_ = m_50795_("cobblestone", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
    public static final Block f_50752_ = m_50795_("bedrock", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_49990_ = m_50795_("water", new LiquidBlock(Fluids.f_76193_, Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F)));
    public static final Block f_49991_ = m_50795_("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_60939_(Material.f_76307_).m_60910_().m_60977_().m_60978_(100.0F).m_60953_(s -> 15)));
    /**
     * A plain Block, so this sand never falls, unlike Minecraft's sand, which is a falling block.
     */
    public static final Block f_49992_ = m_50795_("sand", new Block(Properties.m_60939_(Material.f_76317_).m_60978_(0.5F)));
    public static final Block f_50036_ = m_50795_("dead_bush", new BushBlock(Properties.m_60939_(Material.f_76302_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block f_50058_ = m_50795_("glass", new Block(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60955_()));
    public static final Block f_50079_ = m_50795_("mossy_cobblestone", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(2.0F, 6.0F)));
    public static final Block f_50081_ = m_50795_("torch", new Block(Properties.m_60939_(Material.f_76310_).m_60910_().m_60966_().m_60953_(s -> 14).m_60918_(SoundType.f_56736_)));
    /**
     * A plain Block with no use action, so no crafting menu opens, unlike Minecraft's crafting
     * table.
     */
    public static final Block f_50091_ = m_50795_("crafting_table", new Block(Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50299_ = m_50795_("brown_terracotta", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.25F, 4.2F)));
    public static final Block OAK_LOG = log("oak_log"), OAK_WOOD = log("oak_wood"), STRIPPED_OAK_LOG = log("stripped_oak_log"), STRIPPED_OAK_WOOD = log("stripped_oak_wood");
    /**
     * Saplings here are bush blocks that never grow, while Minecraft's saplings grow into trees
     * over time and with bone meal.
     */
    public static final Block OAK_SAPLING = m_50795_("oak_sapling", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block SPRUCE_LOG = log("spruce_log"), SPRUCE_WOOD = log("spruce_wood"), STRIPPED_SPRUCE_LOG = log("stripped_spruce_log"), STRIPPED_SPRUCE_WOOD = log("stripped_spruce_wood");
    public static final Block SPRUCE_SAPLING = m_50795_("spruce_sapling", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block BIRCH_LOG = log("birch_log"), BIRCH_WOOD = log("birch_wood"), STRIPPED_BIRCH_LOG = log("stripped_birch_log"), STRIPPED_BIRCH_WOOD = log("stripped_birch_wood");
    public static final Block BIRCH_SAPLING = m_50795_("birch_sapling", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block JUNGLE_LOG = log("jungle_log"), JUNGLE_WOOD = log("jungle_wood"), STRIPPED_JUNGLE_LOG = log("stripped_jungle_log"), STRIPPED_JUNGLE_WOOD = log("stripped_jungle_wood");
    public static final Block JUNGLE_SAPLING = m_50795_("jungle_sapling", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block ACACIA_LOG = log("acacia_log"), ACACIA_WOOD = log("acacia_wood"), STRIPPED_ACACIA_LOG = log("stripped_acacia_log"), STRIPPED_ACACIA_WOOD = log("stripped_acacia_wood");
    public static final Block ACACIA_SAPLING = m_50795_("acacia_sapling", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block DARK_OAK_LOG = log("dark_oak_log"), DARK_OAK_WOOD = log("dark_oak_wood"), STRIPPED_DARK_OAK_LOG = log("stripped_dark_oak_log"), STRIPPED_DARK_OAK_WOOD = log("stripped_dark_oak_wood");
    public static final Block DARK_OAK_SAPLING = m_50795_("dark_oak_sapling", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_)));
    /**
     * Stems and hyphae are built exactly like logs, while Minecraft gives them their own
     * nether-wood material.
     */
    public static final Block CRIMSON_STEM = stem("crimson_stem"), CRIMSON_HYPHAE = stem("crimson_hyphae"), STRIPPED_CRIMSON_STEM = stem("stripped_crimson_stem"), STRIPPED_CRIMSON_HYPHAE = stem("stripped_crimson_hyphae");
    /**
     * Minecraft's fungi can be grown with bone meal, which these bush blocks cannot.
     */
    public static final Block CRIMSON_FUNGUS = m_50795_("crimson_fungus", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block WARPED_STEM = stem("warped_stem"), WARPED_HYPHAE = stem("warped_hyphae"), STRIPPED_WARPED_STEM = stem("stripped_warped_stem"), STRIPPED_WARPED_HYPHAE = stem("stripped_warped_hyphae");
    public static final Block WARPED_FUNGUS = m_50795_("warped_fungus", new BushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    public static final Block AIR = f_50016_, STONE = f_50069_, GRASS_BLOCK = f_50440_, DIRT = f_50493_, WATER = f_49990_, LAVA = f_49991_, SAND = f_49992_;

    private static Block log(String name) { return m_50795_(name, new RotatedPillarBlock(Properties.m_60939_(Material.f_76320_).m_60978_(2.0F).m_60918_(SoundType.f_56736_))); }
    private static Block stem(String name) { return m_50795_(name, new RotatedPillarBlock(Properties.m_60939_(Material.f_76320_).m_60978_(2.0F).m_60918_(SoundType.f_56736_))); }

    /** register */
    public static Block m_50795_(String name, Block block) {
        block.setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
