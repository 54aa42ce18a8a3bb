// Stand-in for Forge's BlockSnapshot: a block position in a level and the state it held when taken.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSnapshot {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState replaced;

    private BlockSnapshot(LevelAccessor level, BlockPos pos, BlockState replaced) { this.level = level; this.pos = pos; this.replaced = replaced; }

    /**
     * The dimension key is ignored here, unlike Forge, which keeps it.
     */
    public static BlockSnapshot create(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos) { return new BlockSnapshot(level, pos, level.m_8055_(pos)); }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    /** The state there now. */
    public BlockState getCurrentBlock() { return level.m_8055_(pos); }
}
