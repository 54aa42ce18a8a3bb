/*
 * Supplies equipment data for one item: invoke records Defence 70 on the builder and writes five
 * stats, three of them negative, into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object DharokHeadStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)

        stats[EquipmentStats.accuracyMagic] = -3
        stats[EquipmentStats.accuracyRanged] = -1
        // Ranged defence 51 is above melee defence 46, the same ordering as the other Dharok
        // armour.
        stats[EquipmentStats.defenceMelee] = 46
        stats[EquipmentStats.defenceRanged] = 51
        stats[EquipmentStats.defenceMagic] = -1
    }
}
