// Stand-in for Minecraft's Widget: something a screen renders each frame.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Widget {
    /** render(poses, mouseX, mouseY, partialTicks) */
    void m_6305_(PoseStack poses, int mouseX, int mouseY, float partialTicks);
}
