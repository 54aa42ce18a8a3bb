// Stand-in for Mojang's Transformation: an affine transform held as a matrix.
package com.mojang.math;

public final class Transformation {
    private final Matrix4f matrix;

    public Transformation(Matrix4f matrix) { this.matrix = matrix == null ? Matrix4f.identity() : matrix.copy(); }
    public Matrix4f getMatrix() { return matrix.copy(); }
}
