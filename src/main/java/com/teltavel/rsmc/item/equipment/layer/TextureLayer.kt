package com.teltavel.rsmc.item.equipment.layer

import com.mojang.blaze3d.systems.RenderSystem
import net.minecraft.client.color.item.ItemColors
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

interface TextureLayer {
    /**
     * Whether the layer should be rendered.
     */
    fun shouldRender(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Boolean = true

    /**
     * Whether to enable alpha rendering.
     */
    fun getEnableAlpha(entity: LivingEntity, stack: ItemStack): Boolean = false

    /**
     * Get the texture to be rendered.
     */
    fun getTexture(entity: LivingEntity, stack: ItemStack): ResourceLocation

    /**
     * Get the RGB color to be rendered in hexadecimal format (0xRRGGBB).
     */
    fun getColor(entity: LivingEntity, stack: ItemStack, itemColors: ItemColors): Int = 0xFFFFFF

    companion object {
        /**
         * Render a texture layer and return whether it was rendered.
         */
        fun render(
            layer: TextureLayer,
            entity: LivingEntity,
            stack: ItemStack,
            itemColors: ItemColors,
            block: (r: Float, g: Float, b: Float, a: Float, texture: ResourceLocation) -> Unit,
        ): Boolean {
            // whether this layer should be rendered
            if (!layer.shouldRender(entity, stack, itemColors)) return false

            // break down the tint into floats
            val (r, g, b) = getRGB(layer.getColor(entity, stack, itemColors))

            // to use blending, update the pipeline
            if (layer.getEnableAlpha(entity, stack)) {
                // Blending is enabled only around this one draw and disabled right after, so
                // following layers draw opaque.
                RenderSystem.m_69478_()
                // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
                RenderSystem.m_69405_(770, 771)

                // Alpha passed is always 1f; transparency must come from the texture itself.
                block(r, g, b, 1f, layer.getTexture(entity, stack))

                // If block throws, blending stays enabled because there is no finally.
                RenderSystem.m_69461_()
            } else {
                block(r, g, b, 1f, layer.getTexture(entity, stack))
            }

            // True means the layer passed shouldRender, not that anything visible was drawn.
            return true
        }

        /**
         * Render multiple texture layers.
         */
        fun render(
            layers: Iterable<TextureLayer>,
            entity: LivingEntity,
            stack: ItemStack,
            itemColors: ItemColors,
            block: (r: Float, g: Float, b: Float, a: Float, texture: ResourceLocation) -> Unit,
        ) {
            // Layers draw in iteration order, so later ones paint over earlier ones; the result of
            // each render is ignored.
            for (layer in layers)
                render(layer, entity, stack, itemColors, block)
        }

        /**
         * Bits above 24 are dropped. Example: 0xFF8000 gives (1.0, ~0.502, 0.0).
         */
        fun getRGB(color: Int): Triple<Float, Float, Float> {
            val red = (color shr 16 and 0xFF) / 255F
            val green = (color shr 8 and 0xFF) / 255F
            val blue = (color and 0xFF) / 255F
            return Triple(red, green, blue)
        }
    }
}
