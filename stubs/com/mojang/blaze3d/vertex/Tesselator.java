// Stand-in for Mojang's Tesselator: owns the shared BufferBuilder; end() closes the batch (no drawing).
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    /** getInstance */
    public static Tesselator m_85913_() { return INSTANCE; }
    /** getBuilder */
    public BufferBuilder m_85915_() { return builder; }
    /** end */
    public void m_85914_() { builder.m_85721_(); }
}
