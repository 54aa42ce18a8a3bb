// Stand-in for Minecraft's AbstractContainerScreen: a screen showing a menu in a centred image of
// imageWidth x imageHeight at leftPos/topPos; render draws the background, widgets and labels.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** menu */
    protected final T f_97732_;
    /** playerInventoryTitle */
    protected final Component f_169604_;
    /** imageWidth, imageHeight */
    protected int f_97726_ = 176, f_97727_ = 166;
    /** leftPos, topPos */
    protected int f_97735_, f_97736_;
    /** titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY */
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_ = 166 - 94;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
        f_169604_ = new TranslatableComponent("container.inventory");
    }

    @Override public T m_6262_() { return f_97732_; }
    public int getGuiLeft() { return f_97735_; }
    public int getGuiTop() { return f_97736_; }
    public int getXSize() { return f_97726_; }
    public int getYSize() { return f_97727_; }

    @Override protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }
    @Override public void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks) {
        m_7286_(poses, partialTicks, mouseX, mouseY);
        super.m_6305_(poses, mouseX, mouseY, partialTicks);
        // No slots, slot highlight or carried item are drawn here, unlike Minecraft's container
        // screen.
        poses.m_85836_();
        poses.m_85837_(f_97735_, f_97736_, 0);
        m_7027_(poses, mouseX, mouseY);
        poses.m_85849_();
    }
    /** renderBg */
    protected abstract void m_7286_(PoseStack poses, float partialTicks, int mouseX, int mouseY);
    /** renderLabels */
    protected void m_7027_(PoseStack poses, int mouseX, int mouseY) {
        f_96547_.m_92889_(poses, f_96539_, f_97728_, f_97729_, 0x404040);
        f_96547_.m_92889_(poses, f_169604_, f_97730_, f_97731_, 0x404040);
    }
    /** onClose: the player's menu closes with the screen */
    @Override public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
    /** renderTooltip(poses, mouseX, mouseY): the hovered slot's tooltip */
    protected void m_7025_(PoseStack poses, int mouseX, int mouseY) {}
}
