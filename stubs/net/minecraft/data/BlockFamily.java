// Stand-in for Minecraft's BlockFamily: a base block and its variant blocks (slab, stairs, cut...).
package net.minecraft.data;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class BlockFamily {
    private final Block baseBlock;
    private final Map<Variant, Block> variants = new EnumMap<>(Variant.class);

    BlockFamily(Block baseBlock) { this.baseBlock = baseBlock; }

    public Block getBaseBlock() { return baseBlock; }
    /** get: the variant, or null */
    public Block m_175952_(Variant variant) { return variants.get(variant); }

    public static class Builder {
        private final BlockFamily family;
        public Builder(Block baseBlock) { family = new BlockFamily(baseBlock); }
        /**
         * This generic setter has no counterpart in Minecraft's builder, which has one method per
         * variant.
         */
        public Builder variant(Variant variant, Block block) { family.variants.put(variant, block); return this; }
        /** cut */
        public Builder m_175960_(Block b) { return variant(Variant.CUT, b); }
        /** slab */
        public Builder m_175986_(Block b) { return variant(Variant.SLAB, b); }
        /** stairs */
        public Builder m_175988_(Block b) { return variant(Variant.STAIRS, b); }
        /** getFamily */
        public BlockFamily m_175962_() { return family; }
    }

    public enum Variant {
        /**
         * These are bare constants. Minecraft's constants also carry a lowercase name.
         */
        BUTTON, CHISELED, CRACKED, CUT, DOOR, FENCE, FENCE_GATE, SIGN, SLAB, STAIRS, PRESSURE_PLATE, POLISHED, TRAPDOOR, WALL, WALL_SIGN
    }
}
