/*
 * Supplies equipment data for one item: invoke records Attack 70 and Strength 70 on the builder,
 * then writes four stats into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object DharokWeaponStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.ATTACK, 70)
        builder.level(Skills.STRENGTH, 70)

        stats[EquipmentStats.accuracyMelee] = 97
        stats[EquipmentStats.accuracyMagic] = -4
        // The only defence key written is ranged, at -1.
        stats[EquipmentStats.defenceRanged] = -1
        stats[EquipmentStats.powerMelee] = 105
    }
}
