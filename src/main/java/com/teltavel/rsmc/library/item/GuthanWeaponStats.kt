/*
 * Supplies equipment data for one item: invoke records only Attack 70, with no Strength level, and
 * writes three melee stats into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object GuthanWeaponStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.ATTACK, 70)

        // Accuracy and power match at 75, below DharokWeaponStats' 97 and 105.
        stats[EquipmentStats.accuracyMelee] = 75
        stats[EquipmentStats.defenceMelee] = 7
        stats[EquipmentStats.powerMelee] = 75
    }
}
