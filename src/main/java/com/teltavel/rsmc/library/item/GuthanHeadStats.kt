/*
 * Supplies equipment data for one item: invoke records Defence 70 and writes the five stat keys
 * DharokHeadStats uses into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object GuthanHeadStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)

        // Magic accuracy is -6, lower than the -3 written by DharokHeadStats.
        stats[EquipmentStats.accuracyMagic] = -6
        stats[EquipmentStats.accuracyRanged] = -2
        // Melee defence 56 and ranged defence 62 are 10 and 11 above DharokHeadStats (46 and 51).
        stats[EquipmentStats.defenceMelee] = 56
        stats[EquipmentStats.defenceRanged] = 62
        stats[EquipmentStats.defenceMagic] = -1
    }
}
