package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Requires level 70 Defence, and its penalties match ToragLegsStats at 21 magic and 11 ranged.
 */
internal object VeracLegsStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        // The legs carry the largest Verac penalties, -21 magic and -11 ranged, against -6 and -2
        // on the head and body.
        stats[EquipmentStats.accuracyMagic] = -21
        stats[EquipmentStats.accuracyRanged] = -11
        stats[EquipmentStats.defenceMelee] = 83
        stats[EquipmentStats.defenceRanged] = 84
        // Prayer bonus of 4 replaces the magic defence entry that ToragLegsStats sets.
        stats[Skills.PRAYER] = 4
    }
}
