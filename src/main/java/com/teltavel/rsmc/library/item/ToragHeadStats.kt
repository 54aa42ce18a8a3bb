/*
 * Sets head-slot data in the same builder-and-map pattern as ToragBodyStats, requiring Defence 70
 * and writing five signed bonuses; each entry has the same sign as its body counterpart but a
 * smaller magnitude.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ToragHeadStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        stats[EquipmentStats.accuracyMagic] = -6
        stats[EquipmentStats.accuracyRanged] = -2
        stats[EquipmentStats.defenceMelee] = 56
        stats[EquipmentStats.defenceRanged] = 62
        stats[EquipmentStats.defenceMagic] = -1
    }
}
