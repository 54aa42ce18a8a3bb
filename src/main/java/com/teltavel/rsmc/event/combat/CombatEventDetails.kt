/*
 * Holds both combatants, combat type, optional special attack and damage source for one combat
 * event.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

data class CombatEventDetails(
    val entity: LivingEntity,
    val other: LivingEntity,
    val type: CombatType,
    val specialAttack: SpecialAttack?,
    val damageSource: DamageSource,
) {
    /**
     * Swaps entity and other and drops the special attack, keeping type and damage source.
     */
    fun forOther() = CombatEventDetails(other, entity, type, null, damageSource)
}
