package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Same key set as AhrimBodyStats with smaller values, for example magic accuracy 22 instead of
 * 30 and melee defence 33 instead of 52.
 */
object AhrimLegsStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        // The same 70 requirements as the head and body, so each piece asks for the same levels.
        builder.level(Skills.DEFENCE, 70)
        builder.level(Skills.MAGIC, 70)

        stats[EquipmentStats.accuracyMagic] = 22
        // Stored as a negative number, so it subtracts 7 from ranged accuracy wherever the
        // map's values are added up.
        stats[EquipmentStats.accuracyRanged] = -7

        // Magic defence equals magic accuracy at 22, as the body pairs 30 with 30.
        stats[EquipmentStats.defenceMelee] = 33
        stats[EquipmentStats.defenceMagic] = 22
    }
}
