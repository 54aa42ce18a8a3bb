/*
 * Derives jewelry bonuses and a requirement from the gem found on the stack.
 */
package com.teltavel.rsmc.skill.combat.equipment.detail

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.item.ItemStack

/** Stats that a jewelry stack takes from its gem. */
class JewelryStats {
    fun getStats(stack: ItemStack): Map<EquipmentStat, Int> {
        // A stack without a gem adds nothing.
        val gem = ItemJewelry.getGem(stack) ?: return emptyMap()
        // The bonus is three per tier value, cut to an integer: a tier value of 2.5 gives 7.
        val bonus = (gem.tierValue * 3).toInt()
        // The same bonus goes to all three accuracy and all three defence stats; power gets none.
        return (EquipmentStats.accuracy + EquipmentStats.defence).associateWith { bonus }
    }

    fun getRequirements(stack: ItemStack): List<SkillData> {
        val gem = ItemJewelry.getGem(stack) ?: return emptyList()
        // Wearing it needs the gem's usage level in Magic.
        return listOf(SkillData(Skills.MAGIC, gem.usageLevel))
    }
}
