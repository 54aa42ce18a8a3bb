/*
 * Supplies one texture layer whose texture, tint and alpha flag are fixed at construction and
 * returned unchanged for any entity or stack.
 */
package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.client.color.item.ItemColors
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class BasicTextureLayer(
    private val texture: ResourceLocation,
    private val color: Int = 0xFFFFFF,
    private val enableAlpha: Boolean = false
) : TextureLayer {
    override fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation = texture

    /**
     * The default 0xFFFFFF gives 1.0 on each channel, so the texture draws untinted.
     */
    override fun getColor(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Int = color

    override fun getEnableAlpha(entity: LivingEntity, stack: ItemStack): Boolean = enableAlpha
}
