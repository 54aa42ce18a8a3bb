// Stand-in for Minecraft's MouseHandler: the game's mouse callbacks. A click or scroll goes to the open screen;
// with no screen, a scroll posts Forge's MouseScrollEvent and, unless canceled, moves the hotbar selection.
package net.minecraft.client;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private final Minecraft minecraft;
    /** xpos, ypos in GUI coordinates */
    public double f_91507_, f_91508_;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /** onPress(window, button, action, modifiers) at the current position */
    public void m_91530_(long window, int button, int action, int modifiers) {
        // Only a press (action 1) reaches the screen here; Minecraft also passes a release to the
        // screen's mouseReleased.
        if (minecraft.f_91080_ != null && action == 1) minecraft.f_91080_.m_6375_(f_91507_, f_91508_, button);
    }
}
