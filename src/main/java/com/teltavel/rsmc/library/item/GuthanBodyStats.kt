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
    /**
     * Melee accuracy and power are not written, so any values already in stats for them remain.
     */
    override fun invoke(
        builder: EquipmentDetails.Builder,
        stats: MutableMap<EquipmentStat, Int>
    ) {
        builder.level(Skills.DEFENCE, 70)

        stats[EquipmentStats.accuracyMagic] = -30
        stats[EquipmentStats.accuracyRanged] = -10
        // Melee defence 116 and ranged defence 132 overwrite any values already present for
        // these keys.
        stats[EquipmentStats.defenceMelee] = 116
        stats[EquipmentStats.defenceRanged] = 132
        // Magic defence -6 is the steepest penalty of the Guthan armour, against -1 on the head
        // and -4 on the legs.
        stats[EquipmentStats.defenceMagic] = -6
    }
}
