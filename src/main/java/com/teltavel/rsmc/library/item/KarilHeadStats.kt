/*
 * Fills in head-slot equipment details: two requirements of level 70, in Defence and Ranged, go to
 * the builder, and five bonuses go into the supplied map, with magic accuracy the only negative
 * one.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object KarilHeadStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        builder.level(Skills.RANGED, 70)
        stats[EquipmentStats.accuracyMagic] = -1
        stats[EquipmentStats.accuracyRanged] = 7
        // All three defence entries are positive here, while every Torag armour piece writes a
        // negative magic defence.
        stats[EquipmentStats.defenceMelee] = 9
        stats[EquipmentStats.defenceMagic] = 6
        stats[EquipmentStats.defenceRanged] = 10
    }
}
