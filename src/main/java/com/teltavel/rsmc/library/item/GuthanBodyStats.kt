package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

/**
 * Identical values to DharokBodyStats, duplicated in a separate object, so a change to one
 * must be repeated in the other.
 */
object GuthanBodyStats : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(
        builder: EquipmentDetails.Builder,
        map: MutableMap<EquipmentStat, Int>
    ) {
        map.also { it ->
            builder.level(Skills.DEFENCE, 70)

            it[EquipmentStats.accuracyMagic] = -30
            it[EquipmentStats.accuracyRanged] = -10
            // Melee defence 116 and ranged defence 132 overwrite any values already present for
            // these keys.
            it[EquipmentStats.defenceMelee] = 116
            it[EquipmentStats.defenceRanged] = 132
            it[EquipmentStats.defenceMagic] = -6
        }
    }
}
