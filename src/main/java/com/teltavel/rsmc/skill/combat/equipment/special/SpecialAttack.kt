package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.applyModifiers
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import net.minecraft.world.entity.LivingEntity

/** A weapon's special attack: its energy cost, and the modifiers and scripts of the attack it is used in. */
class SpecialAttack(
    val cost: Double,
    val modifiers: Map<EquipmentStat, Modifier> = emptyMap(),
    val scripts: List<SpecialAttackScript> = emptyList(),
) : CombatObserver {
    /**
     * There is no activity check here, unlike PassiveEffect.
     */
    override fun onAttack(event: AttackEvent.OnAttack) {
        applyModifiers(event, modifiers)
        scripts.forEach { it.onAttack(event) }
    }

    /** True when a script acted on activation. */
    fun onRightClick(entity: LivingEntity): Boolean = scripts.map { it.onRightClick(entity) }.any { it }
}
