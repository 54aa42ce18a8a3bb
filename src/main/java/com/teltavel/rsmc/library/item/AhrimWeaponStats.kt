/*
 * Supplies equipment data for one item: invoke records a Magic 70 requirement, with no Defence
 * requirement, and writes six stats into the caller's map.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

object AhrimWeaponStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {

    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.MAGIC, 70)

        stats[EquipmentStats.accuracyMelee] = 65
        stats[EquipmentStats.accuracyMagic] = 15

        stats[EquipmentStats.defenceMelee] = 5
        stats[EquipmentStats.defenceMagic] = 15

        // Only this Ahrim object writes power keys; the armour objects leave them untouched.
        stats[EquipmentStats.powerMelee] = 68
        stats[EquipmentStats.powerMagic] = 70
    }
}
