/*
 * Sets ranged accuracy to 24 in the given map and overwrites any earlier value.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val GodArmadylStats = fun(stats: MutableMap<EquipmentStat, Int>) {
    stats[EquipmentStats.accuracyRanged] = 24
    // Skills.PRAYER is used as a key in the same map as the equipment stats.
    stats[Skills.PRAYER] = 5
}
