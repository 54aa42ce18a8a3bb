/*
 * Builds the three-layer list once per renderer from the texture prefix and returns that same list
 * for every stack. The model function is called again on every getModel.
 */
package com.teltavel.rsmc.item.equipment

import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import com.teltavel.rsmc.item.equipment.layer.TextureLayer
import net.minecraft.client.model.HumanoidModel
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack

/**
 * Base, trim and crest textures (`<texture>_base.png`...) tinted by the item's colours 0, 1 and 2,
 * like a cape's layers.
 */
class DecoratedEquipmentRenderer(texture: String, private val model: () -> HumanoidModel<*>) : EquipmentRenderer {
    /**
     * The base layer is an IndexedColorLayer, and the trim and crest layers are
     * DecorationColorLayers. TextureLayer.render receives them in the order base, trim, crest.
     */
    private val layers = listOf(
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_base.png"), 0),
        DecorationColorLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_trim.png"), 1),
        DecorationColorLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_crest.png"), 2),
    )

    override fun getModel() = model()

    override fun getLayers(stack: ItemStack): List<TextureLayer> = layers
}
