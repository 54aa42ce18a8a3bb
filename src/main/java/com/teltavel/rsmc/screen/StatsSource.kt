/*
 * Lists a player's equipment bonuses for display. The nine combat stats always come first, in
 * accuracy, power and then defence order, each shown as 0 when the calculator has no entry for it.
 * Any other stats the calculator returned follow them.
 */
@file:JvmName("StatsSource")

package com.teltavel.rsmc.screen

import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.player.Inventory

/** The inventory's player's equipment bonuses. */
fun statsSource(inventory: Inventory): List<Pair<EquipmentStat, Int>> {
    val stats = CombatCalculator.getStats(inventory.f_35978_)
    val combat: List<EquipmentStat> = with(EquipmentStats) {
        listOf(accuracyMelee, accuracyRanged, accuracyMagic, powerMelee, powerRanged, powerMagic, defenceMelee, defenceRanged, defenceMagic)
    }
    return combat.map { it to (stats[it] ?: 0) } + stats.filterKeys { it !in combat }.toList()
}
