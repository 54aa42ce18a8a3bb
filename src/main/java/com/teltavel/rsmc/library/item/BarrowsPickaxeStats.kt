/*
 * Writes the Attack 70 requirement and three melee stats into the caller's builder and map,
 * replacing any values already under those keys.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Like BarrowsHatchetStats, but power rises much more slowly with id.
 */
class BarrowsPickaxeStats(private val id: Double) : Function2<EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>, Unit> {
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(Skills.ATTACK, 70)

        // Accuracy uses the same formula as the hatchet, so id 7.0 still stores 38.
        stats[EquipmentStats.accuracyMelee] = (5.1752 * id + 2.0114).toInt()
        // id 7.0 gives 4.116 + 4.6738 = 8.79, truncated to 8, against 45 for the hatchet.
        stats[EquipmentStats.powerMelee] = (0.588 * id + 4.6738).toInt()
        stats[EquipmentStats.defenceMelee] = 1
    }
}
