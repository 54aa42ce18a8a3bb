/*
 * Supplies equipment data for one item: invoke records Defence 70 and Magic 70 on the builder,
 * then writes four stat values into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object AhrimHeadStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        builder.level(Skills.MAGIC, 70)

        // Each of the four values is smaller in size than in AhrimBodyStats, for example magic
        // accuracy 6 against 30 and melee defence 15 against 52.
        stats[EquipmentStats.accuracyMagic] = 6
        stats[EquipmentStats.accuracyRanged] = -2

        stats[EquipmentStats.defenceMelee] = 15
        stats[EquipmentStats.defenceMagic] = 6
    }
}
