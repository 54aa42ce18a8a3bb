/*
 * Draws the mod's equipment on a humanoid model. For each RSMCEquipmentSlot, it takes the vanilla
 * equipment stack when the slot has a parent and the mod's equipment inventory otherwise, and only
 * EquippableItem stacks are drawn. Each is drawn by its item's own renderer with the parent model
 * and the client's item colours.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.equipment.EquippableItem
import net.minecraft.client.Minecraft
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.entity.layers.RenderLayer
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/** Draws the mod's equipment an entity wears. */
@OnlyIn(Dist.CLIENT)
class RSMCArmorLayer<T : LivingEntity, M : HumanoidModel<T>>(parent: RenderLayerParent<T, M>) : RenderLayer<T, M>(parent) {
    override fun m_6494_(
        poses: PoseStack,
        source: MultiBufferSource,
        lights: Int,
        entity: T,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
    ) {
        val itemColors = Minecraft.m_91087_().itemColors
        for (slot in RSMCEquipmentSlot.values()) {
            // A slot with a parent reads the entity's vanilla equipment, so armour worn the normal
            // way is handed to this layer too.
            val stack = slot.parent?.let { entity.m_6844_(it) } ?: entity.getRsmc().equipment.inventory[slot]
            // Anything that is not an EquippableItem, including an empty stack's item, is skipped.
            val item = stack.m_41720_() as? EquippableItem ?: continue
            item.renderer.render(entity, stack, m_117386_(), poses, source, lights, itemColors)
        }
    }
}
