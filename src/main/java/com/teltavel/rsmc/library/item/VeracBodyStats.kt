/*
 * Writes this body armour's data: a Defence requirement of 70, four combat bonuses and a prayer
 * bonus, all placed in the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object VeracBodyStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        stats[EquipmentStats.accuracyMagic] = -6
        stats[EquipmentStats.accuracyRanged] = -2
        stats[EquipmentStats.defenceMelee] = 87
        stats[EquipmentStats.defenceRanged] = 81
        // Skills.PRAYER serves directly as a map key, so it must be an EquipmentStat; no magic
        // defence entry is written.
        stats[Skills.PRAYER] = 5
    }
}
