// Stand-in for Forge's ForgeIngameGui: the HUD as a list of overlays; render runs every enabled overlay in
// order (the vanilla ones draw nothing here).
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class ForgeIngameGui extends Gui {
    public static final IIngameOverlay HOTBAR_ELEMENT = OverlayRegistry.registerOverlayTop("Hotbar", (g, p, t, w, h) -> {});
    public static final IIngameOverlay PLAYER_HEALTH_ELEMENT = OverlayRegistry.registerOverlayTop("Player Health", (g, p, t, w, h) -> {});
    public static final IIngameOverlay ARMOR_LEVEL_ELEMENT = OverlayRegistry.registerOverlayTop("Armor Level", (g, p, t, w, h) -> {});
    public static final IIngameOverlay FOOD_LEVEL_ELEMENT = OverlayRegistry.registerOverlayTop("Food Level", (g, p, t, w, h) -> {});
    public static final IIngameOverlay AIR_LEVEL_ELEMENT = OverlayRegistry.registerOverlayTop("Air Level", (g, p, t, w, h) -> {});
    public static final IIngameOverlay EXPERIENCE_BAR_ELEMENT = OverlayRegistry.registerOverlayTop("Experience Bar", (g, p, t, w, h) -> {});
    public static final IIngameOverlay ITEM_NAME_ELEMENT = OverlayRegistry.registerOverlayTop("Item Name", (g, p, t, w, h) -> {});
    public static final IIngameOverlay CHAT_PANEL_ELEMENT = OverlayRegistry.registerOverlayTop("Chat History", (g, p, t, w, h) -> {});

    public ForgeIngameGui(Minecraft minecraft) { super(minecraft); }

    /** render(poses, partialTick): draws the HUD for the current window size */
    public void m_93030_(PoseStack poses, float partialTick) {
        int w = f_92986_.getWindow().getGuiScaledWidth(), h = f_92986_.getWindow().getGuiScaledHeight();
        // Calls each enabled overlay directly; Forge's render also posts overlay events before and
        // after each one, which this stub does not.
        for (OverlayRegistry.OverlayEntry e : OverlayRegistry.orderedEntries())
            if (e.isEnabled()) e.getOverlay().render(this, poses, partialTick, w, h);
    }
}
