package com.teltavel.rsmc.skill.combat.weapondetail

import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import net.minecraft.world.InteractionHand

/** A weapon's attack time in ticks, two-handedness, hand (null: the main hand) and special attack. */
class WeaponDetails(
    val attackTime: Long,
    val twoHanded: Boolean = false,
    val hand: InteractionHand? = null,
    val specialAttack: SpecialAttack? = null,
) {
    /**
     * With no hand set, the weapon is held in the main hand.
     */
    fun getPreferredHand(): InteractionHand = hand ?: InteractionHand.MAIN_HAND
}
