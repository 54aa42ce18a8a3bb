// Stand-in for Minecraft's ChunkPos: the 16x16 column a block position falls in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_, f_45579_;
    public final int x, z;

    public ChunkPos(int x, int z) { this.f_45578_ = this.x = x; this.f_45579_ = this.z = z; }
    public ChunkPos(BlockPos pos) { this(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    /** toLong */
    public long m_45588_() { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
    /** getMinBlockX */
    public int m_45604_() { return x << 4; }
    /** getMinBlockZ */
    public int m_45605_() { return z << 4; }

    @Override public boolean equals(Object o) { return o instanceof ChunkPos c && c.x == x && c.z == z; }
    /**
     * Hashes the packed long, unlike Minecraft's own mix of x and z, so iteration order in hashed
     * sets differs.
     */
    @Override public int hashCode() { return Long.hashCode(m_45588_()); }
    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}
