package com.teltavel.rsmc.item.equipment.layer

import net.minecraft.resources.ResourceLocation

/**
 * @property r Red component of the texture
 * @property g Green component of the texture
 * @property b Blue component of the texture
 * @property texture Texture to be rendered
 */
data class TextureLayerContext(
    val r: Float,
    val g: Float,
    val b: Float,
    val texture: ResourceLocation
)
