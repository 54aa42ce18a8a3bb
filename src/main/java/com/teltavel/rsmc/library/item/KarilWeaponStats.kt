/*
 * Sets the weapon's requirements and bonuses: it requires only Ranged at level 70, with no Defence
 * requirement, and the single stat it writes is a ranged accuracy of 84.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object KarilWeaponStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.RANGED, 70)
        stats[EquipmentStats.accuracyRanged] = 84
    }
}
