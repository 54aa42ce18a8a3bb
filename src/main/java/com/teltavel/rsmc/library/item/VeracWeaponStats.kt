/*
 * Sets weapon data with only an Attack requirement of 70, whereas ToragWeaponStats also requires
 * Strength; it writes melee accuracy, melee power and a prayer bonus of 6.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object VeracWeaponStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.ATTACK, 70)
        stats[EquipmentStats.accuracyMelee] = 82
        stats[EquipmentStats.powerMelee] = 72
        stats[Skills.PRAYER] = 6
    }
}
