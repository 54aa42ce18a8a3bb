// Stand-in for Minecraft's ItemInHandRenderer: draws held items (nothing is drawn here).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    public ItemInHandRenderer(Minecraft minecraft) {}

    /** renderItem(entity, stack, transform, leftHand, poses, buffers, light) */
    public void m_109322_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack poses, MultiBufferSource buffers, int light) {}
}
