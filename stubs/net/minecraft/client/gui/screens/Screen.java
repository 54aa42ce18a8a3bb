// Stand-in for Minecraft's Screen: a GUI screen with a title, size, font and its widgets. Clicks go to the
// widgets, Esc closes it (onClose), render draws its renderables (drawing itself does nothing).
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen extends GuiComponent implements Widget, GuiEventListener {
    /** title */
    protected final Component f_96539_;
    /** minecraft */
    protected Minecraft f_96541_;
    /** width, height */
    public int f_96543_, f_96544_;
    /** font */
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Widget> renderables = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    /** init(minecraft, width, height): sets the screen up for a window of that size */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        renderables.clear();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.InitScreenEvent.Pre(this, children, this::addListener, this::removeListener));
        m_7856_();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.InitScreenEvent.Post(this, children, this::addListener, this::removeListener));
    }
    private void addListener(GuiEventListener listener) {
        if (listener instanceof Widget w) renderables.add(w);
        children.add(listener);
    }
    private void removeListener(GuiEventListener listener) {
        children.remove(listener);
        renderables.remove(listener);
    }
    public int getWidth() { return f_96543_; }
    public int getHeight() { return f_96544_; }
    /** init */
    protected void m_7856_() {}
    /** addRenderableWidget */
    protected <T extends GuiEventListener & Widget> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }
    /** addWidget */
    protected <T extends GuiEventListener> T m_7787_(T listener) {
        children.add(listener);
        return listener;
    }

    @Override public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks) {
        for (Widget w : renderables) w.m_6305_(poses, mouseX, mouseY, partialTicks);
    }
    /** renderBackground */
    public void m_7333_(PoseStack poses) {}
    /** renderComponentTooltip(poses, lines, x, y) */
    public void m_96597_(PoseStack poses, List<Component> lines, int mouseX, int mouseY) {}
    /** renderTooltip(poses, text, x, y) */
    public void m_96602_(PoseStack poses, Component text, int mouseX, int mouseY) { m_96597_(poses, List.of(text), mouseX, mouseY); }
    /** renderTooltip(poses, stack, x, y) */
    protected void m_6057_(PoseStack poses, ItemStack stack, int mouseX, int mouseY) {}

    /**
     * Unlike Minecraft, the child that takes a click does not become the focused one.
     */
    @Override public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener l : children) if (l.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }
    @Override public boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (GuiEventListener l : children) if (l.m_5953_(mouseX, mouseY) && l.m_6050_(mouseX, mouseY, delta)) return true;
        return false;
    }
    /**
     * Keys other than Esc go to each child in turn; Minecraft sends them only to the focused child
     * and moves focus on Tab.
     */
    @Override public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        for (GuiEventListener l : children) if (l.m_7933_(key, scanCode, modifiers)) return true;
        return false;
    }
    /**
     * Characters likewise go to each child in turn, not only to the focused one as in Minecraft.
     */
    @Override public boolean m_5534_(char c, int modifiers) {
        for (GuiEventListener l : children) if (l.m_5534_(c, modifiers)) return true;
        return false;
    }
    /** shouldCloseOnEsc */
    public boolean m_6913_() { return true; }
    /** onClose */
    public void m_7379_() { f_96541_.m_91152_(null); }
    /** removed: the screen is being replaced */
    public void m_7861_() {}
    /** isPauseScreen */
    public boolean m_7043_() { return true; }

    /** hasControlDown */
    public static boolean m_96637_() { return isDown(341) || isDown(345); }
    /** hasShiftDown */
    public static boolean m_96638_() { return isDown(340) || isDown(344); }
    /**
     * hasControlDown reads the two Control keys on every system; Minecraft reads the Command keys
     * instead on macOS.
     */
    private static boolean isDown(int key) { return InputConstants.m_84830_(Minecraft.m_91087_().getWindow().m_85439_(), key); }
}
