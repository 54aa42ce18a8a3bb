/*
 * Contract for one way of fighting; attack and move return whether they acted.
 */
package com.teltavel.rsmc.entity.ai.strategy

import net.minecraft.world.entity.LivingEntity

interface CombatStrategy {
    fun canUse(target: LivingEntity): Boolean
    fun attack(target: LivingEntity): Boolean
    fun move(target: LivingEntity): Boolean
}
