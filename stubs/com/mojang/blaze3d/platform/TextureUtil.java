// Stand-in for Mojang's TextureUtil: texture ids and storage set-up (no GPU here).
package com.mojang.blaze3d.platform;

import java.util.concurrent.atomic.AtomicInteger;

public class TextureUtil {
    /**
     * Counts from 1 instead of asking OpenGL.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** generateTextureId */
    public static int m_85280_() { return NEXT_ID.getAndIncrement(); }
    /** prepareImage(id, width, height) */
    public static void m_85283_(int id, int width, int height) {}
}
