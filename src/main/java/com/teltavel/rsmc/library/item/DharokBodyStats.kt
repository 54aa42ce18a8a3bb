package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Requires Defence 70 and writes five stats; the values match GuthanBodyStats exactly, so
 * editing one does not change the other.
 */
object DharokBodyStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        // Only Defence is required; unlike Ahrim's pieces, no Magic level is set.
        builder.level(Skills.DEFENCE, 70)

        // Magic and ranged accuracy are stored as negatives, -30 and -10, and lower those stats.
        stats[EquipmentStats.accuracyMagic] = -30
        stats[EquipmentStats.accuracyRanged] = -10
        // Largest defence entries in these Dharok objects: melee 116 and ranged 132, against
        // magic defence -6.
        stats[EquipmentStats.defenceMelee] = 116
        stats[EquipmentStats.defenceRanged] = 132
        stats[EquipmentStats.defenceMagic] = -6
    }
}
