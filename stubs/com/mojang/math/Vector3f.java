// Stand-in for Mojang's Vector3f: a float vector; the axis constants make rotations.
package com.mojang.math;

public final class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1, 0, 0);
    public static final Vector3f f_122225_ = new Vector3f(0, 1, 0);
    public static final Vector3f f_122227_ = new Vector3f(0, 0, 1);
    private final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }
    /** rotationDegrees: the rotation of the given degrees about this axis. */
    public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }
}
