// Stand-in for Minecraft's Rotations: three angles in degrees (an armour stand's pose of one part).
package net.minecraft.core;

public class Rotations {
    private final float x, y, z;
    public Rotations(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public float m_175532_() { return x; }
    public float m_175533_() { return y; }
    public float m_175534_() { return z; }
    @Override public boolean equals(Object o) { return o instanceof Rotations r && r.x == x && r.y == y && r.z == z; }
    @Override public int hashCode() { return Float.hashCode(x) * 961 + Float.hashCode(y) * 31 + Float.hashCode(z); }
}
