package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity

/** An attacker with its stats and combat type, taken when the attack is made (projectiles hit later). */
class AttackInstance(
    val entity: LivingEntity,
    includeAmmo: Boolean = false,
    val type: CombatType = entity.m_6844_(EquipmentSlot.MAINHAND).m_41720_().getCombatType() ?: CombatTypes.melee,
    val stats: Map<EquipmentStat, Int> = CombatCalculator.getStats(entity, includeAmmo),
) {
    /** The same attack made with another combat type. */
    fun ofType(type: CombatType) = AttackInstance(entity, false, type, stats)
}
