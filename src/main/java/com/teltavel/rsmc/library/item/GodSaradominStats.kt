/*
 * Sets each defence stat to 8 and prayer to 5. Accuracy and other entries already in the map stay
 * unchanged.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val GodSaradominStats = fun(stats: MutableMap<EquipmentStat, Int>) {
    EquipmentStats.defence.forEach { stat ->
        stats[stat] = 8
    }
    stats[Skills.PRAYER] = 5
}
