/*
 * Runs an attack through the event bus in fixed stages and returns the damage it deals, or 0.0
 * when it is cancelled or misses. Listeners register lambdas on the OnAttacked or OnAttack
 * instance they receive, and postEvents then calls every stored lambda stage by stage, defender
 * event before attacker event. MODIFY and REMOVE lambdas get the editable Data, while ATTACK and
 * DAMAGE lambdas get a read-only Raw snapshot taken after those two stages.
 */
package com.teltavel.rsmc.event.combat

import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.Memo
import net.minecraftforge.eventbus.api.Cancelable

/**
 * Posted for both the defender and the attacker before an attack is resolved.
 * Cancelling either event cancels the attack.
 */
@Cancelable
abstract class AttackEvent(details: CombatEventDetails) : CombatEvent(details) {
    /**
     * Holds the editable values that MODIFY and REMOVE lambdas change; postEvents reads them back
     * only after both stages finish.
     */
    data class Data(
        val hitChance: Memo<Double>,
        val hitTest: Memo<Double>,
        val amount: ModifiableValue
    )

    /**
     * Snapshot of Data's final values whose vals cannot be reassigned, so ATTACK and DAMAGE
     * lambdas cannot change the outcome.
     */
    data class Raw(
        val hitChance: Double,
        val hitTest: Double,
        val amount: Double
    )

    class OnAttacked(details: CombatEventDetails) : AttackEvent(details)

    class OnAttack(details: CombatEventDetails) : AttackEvent(details)

    /**
     * Lambdas are kept per stage for this instance only, and a stage that no listener used has no
     * key.
     */
    private val modifiers = mutableMapOf<Stage, MutableList<Data.() -> Unit>>()
    private val sideEffects = mutableMapOf<Stage, MutableList<Raw.() -> Unit>>()

    private fun callback(stage: Stage, block: Data.() -> Unit) {
        modifiers.getOrPut(stage, ::mutableListOf).add(block)
    }
    private fun sideEffect(stage: Stage, block: Raw.() -> Unit) {
        sideEffects.getOrPut(stage, ::mutableListOf).add(block)
    }

    fun modify(block: Data.() -> Unit) {
        callback(Stage.MODIFY, block)
    }
    fun remove(block: Data.() -> Unit) {
        callback(Stage.REMOVE, block)
    }

    fun attack(block: Raw.() -> Unit) {
        sideEffect(Stage.ATTACK, block)
    }
    fun damage(block: Raw.() -> Unit) {
        sideEffect(Stage.DAMAGE, block)
    }

    private fun callbacks(stage: Stage, data: Data) {
        modifiers[stage]?.forEach { data.it() }
    }

    private fun sideEffects(stage: Stage, raw: Raw) {
        sideEffects[stage]?.forEach { raw.it() }
    }

    private enum class Stage {
        MODIFY,
        REMOVE,
        ATTACK,
        DAMAGE,
    }

    companion object {
        fun postEvents(details: CombatEventDetails, attackerStats: Map<EquipmentStat, Int>, originalAmount: Float): Double {
            val events = listOf(
                OnAttacked(details.forOther()),
                OnAttack(details)
            )
            events.forEach {
                // If OnAttacked is cancelled, the method returns before OnAttack is ever posted.
                if (it.post()) return 0.0
            }

            val data = with(details) {
                Data(
                    Memo(CombatCalculator.calcHitChance(details, attackerStats)),
                    Memo(entity.m_21187_().nextDouble()),
                    ModifiableValue(type.calculateDamage(details, attackerStats, originalAmount)),
                )
            }
            // Every MODIFY lambda of both events finishes before any REMOVE lambda runs.
            events.forEach {
                it.callbacks(Stage.MODIFY, data)
            }
            events.forEach {
                it.callbacks(Stage.REMOVE, data)
            }
            val raw = with(data) {
                Raw(hitChance.value, hitTest.value, amount.result)
            }
            events.forEach {
                it.sideEffects(Stage.ATTACK, raw)
            }
            // A roll equal to the chance still counts as a hit. For example, with a chance of 0.6
            // and a roll of 0.7 the attack misses after the ATTACK effects have run, so DAMAGE is
            // skipped.
            if (raw.hitTest > raw.hitChance) {
                return 0.0
            }
            events.forEach {
                it.sideEffects(Stage.DAMAGE, raw)
            }
            return raw.amount
        }
    }
}
