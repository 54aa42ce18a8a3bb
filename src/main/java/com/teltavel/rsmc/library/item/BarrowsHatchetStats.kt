/*
 * Sets an Attack level requirement of 70 on the builder and fills the melee stats. Accuracy and
 * power grow linearly with id, and melee defence is fixed at 1.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

class BarrowsHatchetStats(private val id: Double) : Function2<EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>, Unit> {
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(Skills.ATTACK, 70)

        // toInt truncates, so id 7.0 gives accuracy 36.2264 + 2.0114 = 38.24, stored as 38, and
        // power 40.9241 + 4.8689 = 45.79, stored as 45.
        stats[EquipmentStats.accuracyMelee] = (5.1752 * id + 2.0114).toInt()
        stats[EquipmentStats.powerMelee] = (5.8463 * id + 4.8689).toInt()
        stats[EquipmentStats.defenceMelee] = 1
    }
}
