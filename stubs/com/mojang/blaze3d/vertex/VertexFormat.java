// Stand-in for Mojang's VertexFormat: names the vertex layout of a batch.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final String name;

    public VertexFormat(String name) { this.name = name; }
    @Override public String toString() { return name; }

    public enum Mode { LINES, DEBUG_LINES, TRIANGLES, TRIANGLE_STRIP, QUADS }
}
