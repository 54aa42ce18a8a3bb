/*
 * Supplies leg-slot equipment data as a function object: invoking it registers the Defence and
 * Ranged requirements on the builder and then stores five bonus values in the caller's mutable
 * map, replacing any values already held under the same keys.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Requires level 70 Defence and Ranged, with bonuses between those of KarilHeadStats and KarilBodyStats.
 */
internal object KarilLegsStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        builder.level(Skills.RANGED, 70)
        // Magic accuracy is the only negative entry.
        stats[EquipmentStats.accuracyMagic] = -10
        stats[EquipmentStats.accuracyRanged] = 17
        stats[EquipmentStats.defenceMelee] = 25
        stats[EquipmentStats.defenceMagic] = 35
        stats[EquipmentStats.defenceRanged] = 33
    }
}
