/*
 * Fills in equipment details for one ghostly piece: a Defence requirement of 0, and the
 * constructor value written into both magic accuracy and magic defence.
 */
package com.teltavel.rsmc.plugins.builtin.items.equipment

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats

internal class GhostlyRobesPieceStats(private val value: Int) : (EquipmentDetails.Builder, MutableMap<EquipmentStat, Int>) -> Unit {
    override fun invoke(builder: EquipmentDetails.Builder, stats: MutableMap<EquipmentStat, Int>) {
        builder.level(Skills.DEFENCE, 0)

        // For the robe, value 7 sets 7 here and 7 on the next line.
        stats[EquipmentStats.accuracyMagic] = value
        stats[EquipmentStats.defenceMagic] = value
    }
}
