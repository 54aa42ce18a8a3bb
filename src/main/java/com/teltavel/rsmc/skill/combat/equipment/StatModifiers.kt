/*
 * Applies a passive's or special's stat modifiers to an attack event, according to which side the
 * event is for and which stat of its combat type each modifier names.
 */
package com.teltavel.rsmc.skill.combat.equipment

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat

/** Attacker accuracy/power modifiers change hit chance/damage; defender defence ones lower the hit chance. */
internal fun applyModifiers(event: AttackEvent, modifiers: Map<EquipmentStat, Modifier>) {
    val type = event.type
    modifiers.forEach { (stat, modifier) ->
        when {
            // Accuracy scales the hit chance: a value of 0.2 multiplies it by 1.2.
            event is AttackEvent.OnAttack && stat == type.accuracy.stat -> event.modify { hitChance.value *= 1 + modifier.value }
            event is AttackEvent.OnAttack && stat == type.power.stat -> event.modify { amount += modifier }
            // Defence divides the hit chance: a value of 0.25 leaves 0.8 of it. Stats of another
            // combat type, or of the other side, are ignored.
            event is AttackEvent.OnAttacked && stat == type.defence.stat -> event.modify { hitChance.value /= 1 + modifier.value }
        }
    }
}
