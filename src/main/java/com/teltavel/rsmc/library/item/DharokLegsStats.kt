package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Same five keys and Defence 70 requirement as DharokBodyStats, with melee defence 83, ranged
 * defence 92 and magic defence -4.
 */
object DharokLegsStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    /**
     * Writes no melee accuracy or power, so those entries in stats stay as they were.
     */
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)

        stats[EquipmentStats.accuracyMagic] = -21
        // Ranged accuracy is -11 here, lower than the -10 written by DharokBodyStats.
        stats[EquipmentStats.accuracyRanged] = -11
        // Melee defence 83 and ranged defence 92 are the largest of the head and legs pieces here.
        stats[EquipmentStats.defenceMelee] = 83
        stats[EquipmentStats.defenceRanged] = 92
        stats[EquipmentStats.defenceMagic] = -4
    }
}
