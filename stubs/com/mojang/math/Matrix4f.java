// Stand-in for Mojang's Matrix4f: a 4x4 float matrix (row-major) for pose transforms.
package com.mojang.math;

public final class Matrix4f {
    private final float[] m = new float[16];

    public Matrix4f() {}
    public Matrix4f(Matrix4f o) { System.arraycopy(o.m, 0, m, 0, 16); }
    public Matrix4f(Quaternion q) {
        float x = q.i(), y = q.j(), z = q.k(), w = q.r();
        set(1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0,
            2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0,
            2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0,
            0, 0, 0, 1);
    }
    public static Matrix4f identity() { Matrix4f r = new Matrix4f(); r.setIdentity(); return r; }
    public static Matrix4f createScaleMatrix(float x, float y, float z) { Matrix4f r = new Matrix4f(); r.set(x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1); return r; }
    public static Matrix4f createTranslateMatrix(float x, float y, float z) { Matrix4f r = new Matrix4f(); r.set(1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1); return r; }

    public float get(int row, int col) { return m[row * 4 + col]; }
    public void setIdentity() { set(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1); }
    private void set(float... v) { System.arraycopy(v, 0, m, 0, 16); }

    /** this = this * o */
    public void multiply(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++)
            for (int k = 0; k < 4; k++) r[i * 4 + j] += m[i * 4 + k] * o.m[k * 4 + j];
        set(r);
    }
    public void multiply(Quaternion q) { multiply(new Matrix4f(q)); }
    /** The point (x, y, z) moved by this matrix. */
    public float[] transform(float x, float y, float z) {
        float[] r = new float[3];
        for (int i = 0; i < 3; i++) r[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3];
        return r;
    }
    public Matrix4f copy() { return new Matrix4f(this); }
}
