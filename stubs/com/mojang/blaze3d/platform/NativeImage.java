// Stand-in for Mojang's NativeImage: a decoded image (PNG read with ImageIO); upload sends nothing anywhere.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;
    public boolean uploaded;

    private NativeImage(BufferedImage image) { this.image = image; }

    /** read(InputStream) */
    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Could not load image");
        return new NativeImage(image);
    }
    /** getWidth */
    public int m_84982_() { return image.getWidth(); }
    /** getHeight */
    public int m_85084_() { return image.getHeight(); }
    /** upload(level, x, y, mipmap) */
    public void m_85040_(int level, int x, int y, boolean mipmap) { uploaded = true; }
    /**
     * Frees nothing, unlike Minecraft, which releases native memory.
     */
    @Override public void close() {}
}
