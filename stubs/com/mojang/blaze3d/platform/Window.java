// Stand-in for Mojang's Window: the game window's size and GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed size and scale, unlike Minecraft, which reads the window.
     */
    private int width = 854, height = 480;
    private double guiScale = 2;

    public int getGuiScaledWidth() { return (int) Math.ceil(width / guiScale); }
    public int getGuiScaledHeight() { return (int) Math.ceil(height / guiScale); }
    /** getWindow: the window handle */
    public long m_85439_() { return 1L; }
}
