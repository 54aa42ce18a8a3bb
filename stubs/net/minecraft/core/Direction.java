// Stand-in for Minecraft's Direction: the six block faces, their axes and planes.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final Vec3i normal;
    private final int data2d;

    Direction(int x, int y, int z, int data2d) { this.normal = new Vec3i(x, y, z); this.data2d = data2d; }

    public int m_122429_() { return normal.m_123341_(); }
    public int m_122430_() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }
    /** getNormal */
    public Vec3i m_122436_() { return normal; }
    /** get2DDataValue: south 0, west 1, north 2, east 3; -1 for up and down */
    public int m_122416_() { return data2d; }
    /** getAxis */
    public Axis m_122434_() { return m_122429_() != 0 ? Axis.X : m_122430_() != 0 ? Axis.Y : Axis.Z; }
    /** getOpposite */
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    /** getClockWise (around Y) */
    public Direction m_122427_() {
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); };
    }
    /** getCounterClockWise (around Y) */
    public Direction m_122428_() { return m_122427_().m_122424_(); }
    /** from2DDataValue */
    public static Direction m_122407_(int v) { for (Direction d : values()) if (d.data2d == Math.floorMod(v, 4)) return d; throw new IllegalArgumentException(); }

    public enum Axis {
        X, Y, Z;
        /** isHorizontal */
        public boolean m_122479_() { return this != Y; }
        /** getPlane */
        public Plane m_122480_() { return this == Y ? Plane.VERTICAL : Plane.HORIZONTAL; }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
