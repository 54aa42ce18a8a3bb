// Stand-in for Mojang's BufferBuilder: counts the vertices of the current batch; nothing reaches a GPU.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    private boolean building;
    private VertexFormat.Mode mode;
    private VertexFormat format;
    private int vertices;
    /** The points of the current batch as placed (tests read them). */
    public final List<double[]> points = new ArrayList<>();

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true; this.mode = mode; this.format = format; vertices = 0; points.clear();
    }
    /** end: closes the batch */
    public void m_85721_() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }
    @Override public VertexConsumer m_5483_(double x, double y, double z) { points.add(new double[] {x, y, z}); return this; }
    /**
     * Colour is dropped, unlike Minecraft, which writes it into the buffer.
     */
    @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    @Override public void m_5752_() { vertices++; }
}
