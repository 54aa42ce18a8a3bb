package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/**
 * Jewelry worn on the hands: the metal texture tinted by the item's colour 1 and the gem texture by
 * colour 2 (`textures/models/armor/jewelry/<name>_metal.png`, `_gem.png`).
 */
class HandJewelryRenderer(name: String) : EquipmentRenderer {
    /**
     * No layer uses colour 0; the metal is drawn first, so the gem texture lies over it.
     */
    private val layers = listOf(
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/jewelry/${name}_metal.png"), 1),
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/jewelry/${name}_gem.png"), 2),
    )

    /**
     * Uses the generic gloves model, so it is posed the same way as gloves.
     */
    override fun getModel() = ArmorModels.Generic.gloves

    override fun getLayers(stack: ItemStack): List<TextureLayer> = layers
}
