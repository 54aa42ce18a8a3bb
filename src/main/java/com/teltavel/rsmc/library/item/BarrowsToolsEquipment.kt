/*
 * Supplies a combat-type builder step that adds a Barrows hatchet and a Barrows pickaxe to the
 * given tool set. Both tools take their stats from the same id.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.kit.ToolSet
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails

class BarrowsToolsEquipment(private val toolSet: ToolSet, private val id: Double) :
    (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // Both tool calls run with the builder as their implicit receiver, and the hatchet is
        // added before the pickaxe.
        with(builder) {
            toolSet.hatchet(
                WeaponDetails(60),
                details = BarrowsHatchetStats(id)
            )
            toolSet.pickaxe(
                WeaponDetails(72),
                details = BarrowsPickaxeStats(id)
            )
        }
    }
}
