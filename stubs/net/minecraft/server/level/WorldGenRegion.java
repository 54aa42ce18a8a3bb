// Stand-in for Minecraft's WorldGenRegion: the view of a server level that world generation writes through,
// around the chunk being generated. It reads and writes the level's blocks without generating more chunks
// and without the game's block hooks.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final ChunkPos center;

    public WorldGenRegion(ServerLevel level, ChunkPos center) { this.level = level; this.center = center; }

    @Override public ServerLevel m_6018_() { return level; }
    @Override public long m_7328_() { return level.m_7328_(); }
    @Override public MinecraftServer m_142572_() { return level.m_142572_(); }
    @Override public int m_141937_() { return level.m_141937_(); }
    @Override public int m_151558_() { return level.m_151558_(); }

    @Override public BlockState m_8055_(BlockPos pos) { return level.peekBlockState(pos); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return level.m_7702_(pos); }
    /**
     * Returns false when the same state is already there; the game's region returns true after any
     * write inside its bounds.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (level.peekBlockState(pos) == state) return false;
        level.setBlockForGeneration(pos, state);
        level.m_46747_(pos);
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = eb.m_142194_(pos, state);
            if (be != null) level.m_151523_(be);
        }
        return true;
    }
    @Override public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    /**
     * Ignores drop and breaker, so nothing is dropped; the game's region drops the block's items
     * when drop is true.
     */
    @Override public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) { return m_7471_(pos, false); }
    @Override public boolean m_7967_(Entity entity) { return level.m_7967_(entity); }
    /**
     * Empty here; the game schedules the fluid tick.
     */
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}

    @Override public ChunkAccess m_46865_(BlockPos pos) { return new ChunkAccess(level, new ChunkPos(pos)); }
    /**
     * Always true here; the game's region is true only for chunks it holds.
     */
    @Override public boolean m_46749_(BlockPos pos) { return true; }
    @Override public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            BlockPos p = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (type.m_64299_().test(m_8055_(p))) return p.m_7494_();
        }
        return new BlockPos(pos.m_123341_(), m_141937_(), pos.m_123343_());
    }
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return level.m_204166_(pos); }

    @Override public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) { return level.m_142425_(test, box, filter); }
    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { return level.m_6443_(type, box, filter); }
    @Override public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { return level.m_6249_(except, box, filter); }
    @Override public List<? extends Player> m_6907_() { return level.m_6907_(); }
}
