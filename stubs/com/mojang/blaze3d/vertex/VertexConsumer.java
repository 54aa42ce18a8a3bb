// Stand-in for Mojang's VertexConsumer: takes vertices; the stand-in draws nothing.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    /** vertex(x, y, z) */
    VertexConsumer m_5483_(double x, double y, double z);
    /** color(r, g, b, a) */
    VertexConsumer m_6122_(int r, int g, int b, int a);
    /** endVertex */
    void m_5752_();
    /** vertex(matrix, x, y, z): the point moved by the matrix */
    default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transform(x, y, z);
        return m_5483_(p[0], p[1], p[2]);
    }
}
