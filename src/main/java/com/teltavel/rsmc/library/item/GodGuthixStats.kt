/*
 * Gives every stat in the accuracy and defence groups a value of 4 and prayer a value of 5. Other
 * keys already in the map are left as they are.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

val GodGuthixStats = fun(stats: MutableMap<EquipmentStat, Int>) {
    EquipmentStats.accuracy.forEach { stat ->
        stats[stat] = 4
    }
    EquipmentStats.defence.forEach { stat ->
        stats[stat] = 4
    }
    stats[Skills.PRAYER] = 5
}
