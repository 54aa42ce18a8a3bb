// Stand-in for Minecraft's SkullModelBase: the model of a mob head block.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class SkullModelBase {
    /** setupAnim(mouthAnimation, yRot, xRot) */
    public abstract void m_6251_(float mouthAnimation, float yRot, float xRot);
    /** renderToBuffer */
    public abstract void m_7695_(PoseStack poses, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);
}
