// Stand-in for Minecraft's KeyboardHandler: the game's key and character callbacks. A key goes to the open screen, or else
// to the key mappings; then Forge's KeyInputEvent is posted. A typed character goes to the open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /** keyPress(window, key, scanCode, action (0 release, 1 press, 2 repeat), modifiers) */
    public void m_90893_(long window, int key, int scanCode, int action, int modifiers) {
        // The window is not checked, unlike Minecraft, which ignores other windows' keys.
        InputConstants.setDown(key, action != 0);
        InputConstants.Key k = InputConstants.m_84827_(key);
        if (minecraft.f_91080_ != null) {
            if (action != 0) minecraft.f_91080_.m_7933_(key, scanCode, modifiers);
        } else {
            KeyMapping.m_90837_(k, action != 0);
            if (action == 1) KeyMapping.m_90835_(k);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, scanCode, action, modifiers));
    }

    /** charTyped(window, codePoint, modifiers): a typed character goes to the open screen */
    public void m_90889_(long window, int codePoint, int modifiers) {
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_5534_((char) codePoint, modifiers);
    }
}
