package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.TextureLayer

/**
 * An item drawn as the player's cape, layer by layer.
 */
interface CapeProvider {
    val layers: List<TextureLayer>
}
