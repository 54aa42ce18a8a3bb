package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.BasicTextureLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item

/**
 * A cape of one texture, `textures/models/armor/<texture>.png`, in [color]; [back] marks a cape
 * that also covers the wearer's back.
 */
class ItemUndecoratableCape(
    properties: Properties,
    texture: String,
    color: Int,
    val back: Boolean = false,
) : Item(properties), CapeProvider {
    /**
     * One layer, always drawn in [color]; the texture name is joined into a path under the "rsmc"
     * namespace.
     */
    override val layers: List<TextureLayer> = listOf(BasicTextureLayer(ResourceLocation("rsmc", "textures/models/armor/$texture.png"), color))
}
