/*
 * Supplies the ancient staff's equipment details: Attack and Magic level requirements of 70, and
 * fixed bonuses written into the stats map.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object GhostlyRobesStaffStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(Skills.ATTACK, 70)
        builder.level(Skills.MAGIC, 70)

        stats[Skills.PRAYER] = -1

        // These are plain map writes, so if a key is set twice, only the last value stays.
        stats[EquipmentStats.accuracyMelee] = 40
        stats[EquipmentStats.accuracyMagic] = 15

        stats[EquipmentStats.defenceMelee] = 3
        stats[EquipmentStats.defenceMagic] = 15

        stats[EquipmentStats.powerMelee] = 50
    }
}
