/*
 * Gathers the stacks an entity wears and holds, sums their stat bonuses with its mob variant's,
 * and turns attacker and defender levels and bonuses into a hit chance. getEquipment feeds
 * getStats, which feeds getStatBonus. calcHitChance takes the attacker's stats ready-made but
 * looks up the defender's bonus itself, without ammo.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.combat.CombatEventDetails
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import java.util.Collections
import java.util.IdentityHashMap

object CombatCalculator {
    /** The stacks an entity wears and holds. */
    fun getEquipment(entity: LivingEntity, includeAmmo: Boolean = false): List<ItemStack> {
        // An identity set keeps one entry per stack object, so a custom slot whose parent is
        // MAINHAND or OFFHAND does not add the held stack a second time. Its iteration order is
        // not insertion order.
        val stacks = Collections.newSetFromMap(IdentityHashMap<ItemStack, Boolean>())
        stacks += entity.m_6844_(EquipmentSlot.MAINHAND)
        stacks += entity.m_6844_(EquipmentSlot.OFFHAND)
        val inventory = entity.getRsmc().equipment.inventory
        RSMCEquipmentSlot.values().forEach { slot ->
            if (slot == RSMCEquipmentSlot.AMMO && !includeAmmo) return@forEach
            // A slot with a parent reads that vanilla slot; any other slot reads the rsmc
            // equipment inventory.
            stacks += slot.parent?.let { entity.m_6844_(it) } ?: inventory[slot]
        }
        // Stacks for which m_41619_ is true are dropped.
        return stacks.filter { !it.m_41619_() }
    }

    /** The sum of the entity's equipment bonuses, plus its mob variant's. */
    fun getStats(entity: LivingEntity, includeAmmo: Boolean = false): Map<EquipmentStat, Int> {
        val stats = HashMap<EquipmentStat, Int>()
        getEquipment(entity, includeAmmo).forEach { stack ->
            stack.getEquipmentDetails()?.getStats(stack)?.forEach { (stat, value) -> stats.merge(stat, value, Int::plus) }
        }
        // Variant bonuses are merged the same way, so a stat given by both equipment and variant
        // is the sum of the two.
        entity.getRsmc().variant?.bonuses?.forEach { (stat, value) -> stats.merge(stat, value, Int::plus) }
        return stats
    }

    fun getStatBonus(entity: LivingEntity, stat: EquipmentStat, includeAmmo: Boolean): Int = getStats(entity, includeAmmo)[stat] ?: 0

    /** The chance the attack hits. */
    fun calcHitChance(details: CombatEventDetails, attackerStats: Map<EquipmentStat, Int>): Double {
        val type = details.type
        val attackLevel = details.entity.getRsmc().skills[type.accuracy.skill].effectiveLevel
        val defenceLevel = details.other.getRsmc().skills[type.defence.skill].effectiveLevel
        // Each side scores (effective level + 8) times (bonus + 64). The second factor is held at
        // least 1, so a bonus of -63 or less cannot zero or flip it.
        val attack = (attackLevel + 8.0) * ((attackerStats[type.accuracy.stat] ?: 0) + 64.0).coerceAtLeast(1.0)
        val defence = (defenceLevel + 8.0) * (getStatBonus(details.other, type.defence.stat, false) + 64.0).coerceAtLeast(1.0)
        // For example, attack level 50 with bonus 20 gives 58 × 84 = 4872, and defence level 40
        // with bonus 0 gives 48 × 64 = 3072. Attack wins, so the chance is 1 − 3074 / 9746 ≈ 0.68.
        // When attack does not exceed defence, the chance is attack / (2 × (defence + 1)), which
        // stays below one half.
        return if (attack > defence) 1.0 - (defence + 2.0) / (2.0 * (attack + 1.0)) else attack / (2.0 * (defence + 1.0))
    }
}
