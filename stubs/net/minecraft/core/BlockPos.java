// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Vec3 v) { this(v.f_82479_, v.f_82480_, v.f_82481_); }
    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    /**
     * Always builds a new position, even for a zero offset, where Minecraft returns this.
     */
    @Override public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos offset(int dx, int dy, int dz) { return m_142082_(dx, dy, dz); }
    /** offset by a vector */
    public BlockPos m_141952_(Vec3i v) { return m_142082_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public BlockPos offset(Vec3i v) { return m_141952_(v); }
    @Override public BlockPos m_142393_(int f) { return new BlockPos(getX() * f, getY() * f, getZ() * f); }
    /** relative */
    public BlockPos m_142300_(Direction d) { return m_5484_(d, 1); }
    public BlockPos relative(Direction d) { return m_142300_(d); }
    public BlockPos m_5484_(Direction d, int n) { return m_142082_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n); }
    public BlockPos m_7494_() { return m_142082_(0, 1, 0); }
    public BlockPos above() { return m_7494_(); }
    public BlockPos m_6630_(int n) { return m_142082_(0, n, 0); }
    public BlockPos m_7495_() { return m_142082_(0, -1, 0); }
    public BlockPos below() { return m_7495_(); }
    /** immutable */
    public BlockPos m_7949_() { return this; }
    public BlockPos immutable() { return this; }
    /** betweenClosed: every position in the box the two corners span */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        // Builds all positions up front as new objects, x fastest then z then y; Minecraft's lazy
        // iterator reuses one mutable position, running x, then y, then z.
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++)
            for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++)
                for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++) list.add(new BlockPos(x, y, z));
        return list;
    }
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) { return m_121940_(a, b); }
    /** asLong */
    public long m_121878_() { return asLong(getX(), getY(), getZ()); }
    public static long asLong(int x, int y, int z) { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL); }
    /** of(long) */
    public static BlockPos m_122022_(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
}
