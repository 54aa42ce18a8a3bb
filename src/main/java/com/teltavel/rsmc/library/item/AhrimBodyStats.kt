/*
 * Supplies one item's equipment data: invoke records two level requirements on the passed builder,
 * then writes stat values into the passed map, replacing any value already held under each key.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Same requirements and stat keys as AhrimHeadStats, with larger values; the ranged accuracy
 * penalty here is -10.
 */
object AhrimBodyStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        builder.level(Skills.MAGIC, 70)

        stats[EquipmentStats.accuracyMagic] = 30
        stats[EquipmentStats.accuracyRanged] = -10

        // Keys not written here, such as ranged defence, keep whatever the map already held.
        stats[EquipmentStats.defenceMelee] = 52
        stats[EquipmentStats.defenceMagic] = 30
    }
}
