package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Requires Defence 70 and writes five stats; magic accuracy is -14 here, compared with -21 in
 * DharokLegsStats.
 */
object GuthanLegsStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    /**
     * Uses the same five keys and Defence 70 requirement as GuthanHeadStats and GuthanBodyStats.
     * Melee accuracy and power are left untouched.
     */
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)

        stats[EquipmentStats.accuracyMagic] = -14
        stats[EquipmentStats.accuracyRanged] = -11
        // Melee defence 73 and ranged defence 82 both sit below the matching values in
        // DharokLegsStats (83 and 92).
        stats[EquipmentStats.defenceMelee] = 73
        stats[EquipmentStats.defenceRanged] = 82
        stats[EquipmentStats.defenceMagic] = -4
    }
}
