/*
 * Writes the body armour's requirements and bonuses: a single Defence requirement of 70 goes to
 * the builder, then two accuracy penalties and three defence values go into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal object ToragBodyStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)
        stats[EquipmentStats.accuracyMagic] = -30
        stats[EquipmentStats.accuracyRanged] = -10
        stats[EquipmentStats.defenceMelee] = 116
        stats[EquipmentStats.defenceRanged] = 132
        // Magic defence is negative, while melee and ranged defence are large positive values.
        stats[EquipmentStats.defenceMagic] = -6
    }
}
