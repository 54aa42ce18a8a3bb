// Stand-in for Minecraft's EntityModel: an entity's model, posed from the entity each frame (setupAnim).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    /** attackTime */
    public float f_102608_;
    /** riding, young */
    public boolean f_102609_, f_102610_ = true;

    /** setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    /** renderToBuffer(poses, consumer, light, overlay, r, g, b, a) */
    public abstract void m_7695_(PoseStack poses, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);
}
