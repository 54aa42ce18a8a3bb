// Stand-in for Minecraft's Gui: the in-game HUD (ForgeIngameGui runs the registered overlays).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui extends GuiComponent {
    protected final Minecraft f_92986_;

    public Gui(Minecraft minecraft) { f_92986_ = minecraft; }
}
