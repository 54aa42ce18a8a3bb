/*
 * Sets the weapon's requirements and bonuses: it requires Attack and Strength at 70, with no
 * Defence requirement, and writes melee accuracy, melee power and a small magic accuracy penalty
 * into the map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ToragWeaponStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.ATTACK, 70)
        builder.level(Skills.STRENGTH, 70)
        stats[EquipmentStats.accuracyMelee] = 85
        stats[EquipmentStats.accuracyMagic] = -4
        stats[EquipmentStats.powerMelee] = 72
    }
}
