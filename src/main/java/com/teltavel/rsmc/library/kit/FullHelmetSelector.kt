/*
 * Selects the full_helm renderer from an EquipmentRendererSet, so callers can pass this object
 * wherever a renderer-picking function is expected.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet

internal object FullHelmetSelector : (EquipmentRendererSet) -> EquipmentRenderer {
    override fun invoke(renderers: EquipmentRendererSet): EquipmentRenderer {
        return renderers.full_helm
    }
}
