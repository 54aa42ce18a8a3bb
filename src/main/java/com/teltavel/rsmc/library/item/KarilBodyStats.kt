/*
 * Applies this body armour's requirements and bonuses: it requires level 70 in both Defence and
 * Ranged through the builder, then writes five bonus entries into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object KarilBodyStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        builder.level(Skills.RANGED, 70)
        // Each assignment overwrites any earlier value for its key, and keys not listed here keep
        // whatever the map already held.
        stats[EquipmentStats.accuracyMagic] = -15
        stats[EquipmentStats.accuracyRanged] = 30
        stats[EquipmentStats.defenceMelee] = 47
        stats[EquipmentStats.defenceMagic] = 65
        stats[EquipmentStats.defenceRanged] = 57
    }
}
