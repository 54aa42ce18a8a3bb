/*
 * Maps the eight set pieces to DecoratedEquipmentRenderers with the texture prefix
 * "<name>/<piece>", all on the shared generic models. head and full_helm use the head model, body
 * and chestplate the body model, and legs and platelegs the legs model.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquipmentRenderer

/**
 * Decorated renderers on the generic models, with textures `textures/models/armor/<name>/<piece>_*.png`.
 */
open class StandardArmorModelSet(private val name: String) : EquipmentRendererSet {
    /**
     * For the name "metal" and the piece "legs", the base texture is
     * textures/models/armor/metal/legs_base.png.
     */
    private fun piece(piece: String, model: () -> net.minecraft.client.model.HumanoidModel<*>): EquipmentRenderer =
        DecoratedEquipmentRenderer("$name/$piece", model)

    /**
     * Passing lambdas means the lazy models are touched only when getModel runs, not when this
     * object is built.
     */
    override val head = piece("head") { ArmorModels.Generic.head }
    override val full_helm = piece("full_helm") { ArmorModels.Generic.head }
    override val body = piece("body") { ArmorModels.Generic.body }
    override val chestplate = piece("chestplate") { ArmorModels.Generic.body }
    override val legs = piece("legs") { ArmorModels.Generic.legs }
    override val platelegs = piece("platelegs") { ArmorModels.Generic.legs }
    override val boots = piece("boots") { ArmorModels.Generic.boots }
    override val gloves = piece("gloves") { ArmorModels.Generic.gloves }
}
