// Stand-in for Minecraft's GuiComponent: the 2D drawing helpers of GUI pieces; drawing does nothing here.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * drawCenteredString here subtracts half the width as a float (width 7 gives x - 3.5); Minecraft
 * divides as ints (x - 3).
 */
public abstract class GuiComponent {
    public static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("textures/gui/icons.png");
    public static final ResourceLocation f_93098_ = GUI_ICONS_LOCATION;

    /** fill(poses, x1, y1, x2, y2, colour) */
    public static void m_93172_(PoseStack poses, int x1, int y1, int x2, int y2, int color) {}
    public static void fill(PoseStack poses, int x1, int y1, int x2, int y2, int color) { m_93172_(poses, x1, y1, x2, y2, color); }
    /** blit(poses, x, y, u, v, width, height, textureWidth, textureHeight) */
    public static void m_93133_(PoseStack poses, int x, int y, float u, float v, int w, int h, int texW, int texH) {}
    public static void blit(PoseStack poses, int x, int y, float u, float v, int w, int h, int texW, int texH) { m_93133_(poses, x, y, u, v, w, h, texW, texH); }
    /** blit(poses, x, y, u, v, width, height) from the bound 256x256 texture */
    public void m_93228_(PoseStack poses, int x, int y, int u, int v, int w, int h) {}
    /** drawCenteredString(poses, font, text, centreX, y, colour) */
    public static void m_93215_(PoseStack poses, Font font, Component text, int x, int y, int color) { font.m_92763_(poses, text, x - font.m_92852_(text) / 2f, y, color); }
}
