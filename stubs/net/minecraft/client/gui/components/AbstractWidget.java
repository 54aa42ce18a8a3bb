// Stand-in for Minecraft's AbstractWidget: a positioned, sized GUI element with a message; a click inside an
// active, visible widget reaches onClick.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
    /** x, y, width, height */
    public int f_93620_, f_93621_, f_93618_, f_93619_;
    /** active, visible */
    public boolean f_93623_ = true, f_93624_ = true;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x; f_93621_ = y; f_93618_ = width; f_93619_ = height; this.message = message;
    }
    public int getX() { return f_93620_; }
    public void setX(int x) { f_93620_ = x; }
    public int getY() { return f_93621_; }
    public void setY(int y) { f_93621_ = y; }
    /** setMessage */
    public void m_93666_(Component message) { this.message = message; }
    /** getMessage */
    public Component m_6035_() { return message; }
    /** setWidth */
    public void m_93674_(int width) { f_93618_ = width; }
    /**
     * Draws nothing here; Minecraft's render draws the widget.
     */
    @Override public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks) {}
    @Override public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }
    @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
        // Minecraft plays the click sound before onClick; this stub calls onClick silently.
        m_5716_(mouseX, mouseY);
        return true;
    }
    /** onClick */
    public void m_5716_(double mouseX, double mouseY) {}
}
