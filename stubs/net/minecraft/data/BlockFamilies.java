// Stand-in for Minecraft's BlockFamilies: the vanilla block families the mod names (copper and wood planks),
// with their blocks registered by name when this class loads.
package net.minecraft.data;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;

public class BlockFamilies {
    /**
     * Loading this class creates and registers new blocks by name. Minecraft's families only point
     * at blocks that already exist in Blocks.
     */
    private static final BlockFamily[] COPPER = copper(""), EXPOSED = copper("exposed_"), WEATHERED = copper("weathered_"), OXIDIZED = copper("oxidized_");
    public static final BlockFamily f_175922_ = COPPER[0], f_175923_ = COPPER[1], f_175924_ = COPPER[2], f_175925_ = COPPER[3];
    public static final BlockFamily f_175926_ = EXPOSED[0], f_175927_ = EXPOSED[1], f_175928_ = EXPOSED[2], f_175929_ = EXPOSED[3];
    public static final BlockFamily f_175930_ = WEATHERED[0], f_175931_ = WEATHERED[1], f_175870_ = WEATHERED[2], f_175871_ = WEATHERED[3];
    public static final BlockFamily f_175872_ = OXIDIZED[0], f_175873_ = OXIDIZED[1], f_175874_ = OXIDIZED[2], f_175875_ = OXIDIZED[3];

    public static final BlockFamily OAK_PLANKS = wood("oak");
    public static final BlockFamily SPRUCE_PLANKS = wood("spruce");
    public static final BlockFamily BIRCH_PLANKS = wood("birch");
    public static final BlockFamily JUNGLE_PLANKS = wood("jungle");
    public static final BlockFamily ACACIA_PLANKS = wood("acacia");
    public static final BlockFamily DARK_OAK_PLANKS = wood("dark_oak");
    public static final BlockFamily CRIMSON_PLANKS = wood("crimson");
    public static final BlockFamily WARPED_PLANKS = wood("warped");

    /** The planks of a wood and their fence, fence gate and sign. */
    private static BlockFamily wood(String wood) {
        Properties props = Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_);
        // Only fence, fence gate and sign are set. Minecraft's wood families also hold button,
        // door, trapdoor, pressure plate, slab, stairs and wall sign, which read as null here.
        return new BlockFamily.Builder(Blocks.m_50795_(wood + "_planks", new Block(props)))
                .variant(BlockFamily.Variant.FENCE, Blocks.m_50795_(wood + "_fence", new FenceBlock(Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 3.0F))))
                .variant(BlockFamily.Variant.FENCE_GATE, Blocks.m_50795_(wood + "_fence_gate", new FenceGateBlock(Properties.m_60939_(Material.f_76320_).m_60913_(2.0F, 3.0F))))
                .variant(BlockFamily.Variant.SIGN, Blocks.m_50795_(wood + "_sign", new Block(Properties.m_60939_(Material.f_76320_).m_60910_().m_60978_(1.0F))))
                .m_175962_();
    }

    /** The block, cut, waxed block and waxed cut families of one oxidation stage. */
    private static BlockFamily[] copper(String stage) {
        BlockFamily[] families = new BlockFamily[4];
        for (int waxed = 0; waxed < 2; waxed++) {
            String prefix = (waxed == 1 ? "waxed_" : "") + stage;
            Block block = block(prefix.isEmpty() ? "copper_block" : prefix + (stage.isEmpty() ? "copper_block" : "copper"));
            Block cut = block(prefix + "cut_copper");
            // Plain slab, stairs and block kinds are used for every stage. In Minecraft the
            // unwaxed copper ones are weathering kinds that oxidize over time.
            Block slab = Blocks.m_50795_(prefix + "cut_copper_slab", new SlabBlock(props()));
            Block stairs = Blocks.m_50795_(prefix + "cut_copper_stairs", new StairBlock(cut::m_49966_, props()));
            families[waxed * 2] = new BlockFamily.Builder(block).m_175960_(cut).m_175962_();
            families[waxed * 2 + 1] = new BlockFamily.Builder(cut).m_175986_(slab).m_175988_(stairs).m_175962_();
        }
        return families;
    }
    private static Block block(String name) { return Blocks.m_50795_(name, new Block(props())); }
    private static Properties props() { return Properties.m_60939_(Material.f_76279_).m_60999_().m_60913_(3.0F, 6.0F); }
}
