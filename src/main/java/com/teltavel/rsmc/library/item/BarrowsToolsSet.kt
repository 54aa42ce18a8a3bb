/*
 * Hands details a melee entry built from the tool set with a fixed id of 7.0.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.ToolSet
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes

class BarrowsToolsSet(
    private val toolSet: ToolSet
) : Function2<EquipmentDetails, Map<String, Any>, Unit> {
    override fun invoke(details: EquipmentDetails, data: Map<String, Any>) {
        // The data map is never read, so every call uses this same id.
        val id = 7.0

        details(CombatTypes.melee, BarrowsToolsEquipment(toolSet, id))
    }
}
