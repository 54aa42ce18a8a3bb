// Stand-in for Minecraft's Button: a widget whose click calls its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    protected final OnPress f_93717_;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        f_93717_ = onPress;
    }
    /** onPress */
    public void m_5691_() { f_93717_.m_93750_(this); }
    @Override public void m_5716_(double mouseX, double mouseY) { m_5691_(); }

    public interface OnPress {
        /** onPress */
        void m_93750_(Button button);
    }
}
