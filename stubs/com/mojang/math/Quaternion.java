// Stand-in for Mojang's Quaternion: a rotation (i, j, k, r).
package com.mojang.math;

public final class Quaternion {
    public static final Quaternion ONE = new Quaternion(0, 0, 0, 1);
    private final float i, j, k, r;

    public Quaternion(float i, float j, float k, float r) { this.i = i; this.j = j; this.k = k; this.r = r; }
    /** Rotation of angle about the axis (degrees when degrees is true). */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) (Math.PI / 180);
        float s = (float) Math.sin(angle / 2);
        i = axis.x() * s; j = axis.y() * s; k = axis.z() * s; r = (float) Math.cos(angle / 2);
    }
    public float i() { return i; }
    public float j() { return j; }
    public float k() { return k; }
    public float r() { return r; }
    /** This rotation followed by q (Hamilton product this * q). */
    public Quaternion times(Quaternion q) {
        return new Quaternion(r * q.i + i * q.r + j * q.k - k * q.j, r * q.j - i * q.k + j * q.r + k * q.i,
            r * q.k + i * q.j - j * q.i + k * q.r, r * q.r - i * q.i - j * q.j - k * q.k);
    }
}
