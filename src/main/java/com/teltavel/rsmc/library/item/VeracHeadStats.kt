/*
 * Sets head-slot data: it requires Defence 70, and the map gets the same accuracy penalties and
 * melee defence as ToragHeadStats, a ranged defence of 56 instead of 62, and a prayer bonus of 3
 * where Torag sets magic defence.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object VeracHeadStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        stats[EquipmentStats.accuracyMagic] = -6
        stats[EquipmentStats.accuracyRanged] = -2
        stats[EquipmentStats.defenceMelee] = 56
        stats[EquipmentStats.defenceRanged] = 56
        stats[Skills.PRAYER] = 3
    }
}
