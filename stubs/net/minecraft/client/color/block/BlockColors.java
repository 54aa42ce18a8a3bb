// Stand-in for Minecraft's BlockColors: the registered colour handler of each block; getColor is -1 (no
// tint) for a block without one.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    /**
     * createDefault here registers no vanilla handlers; Minecraft's tints grass, leaves and water.
     */
    private final Map<Block, BlockColor> blockColors = new HashMap<>();

    /** createDefault */
    public static BlockColors m_92574_() { return new BlockColors(); }

    /** getColor(state, level, pos, tintIndex) */
    public int m_92577_(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) {
        BlockColor color = blockColors.get(state.m_60734_());
        return color == null ? -1 : color.m_92566_(state, level, pos, tintIndex);
    }
    /** register(colour, blocks) */
    public void m_92589_(BlockColor color, Block... blocks) {
        for (Block block : blocks) blockColors.put(block, color);
    }
    public void register(BlockColor color, Block... blocks) { m_92589_(color, blocks); }
}
