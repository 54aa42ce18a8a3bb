/*
 * Provides leg-slot requirements and bonuses: invoking the object adds a level 70 Defence
 * requirement to the builder, then writes two accuracy penalties and three defence values into the
 * given map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Requires level 70 Defence, with values between those of ToragHeadStats and ToragBodyStats.
 */
internal object ToragLegsStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        stats[EquipmentStats.accuracyMagic] = -21
        stats[EquipmentStats.accuracyRanged] = -11
        // Melee defence 83 and ranged defence 92 both fall between the head's 56 and 62 and the
        // body's 116 and 132.
        stats[EquipmentStats.defenceMelee] = 83
        stats[EquipmentStats.defenceRanged] = 92
        stats[EquipmentStats.defenceMagic] = -4
    }
}
