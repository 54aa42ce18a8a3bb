/*
 * Contract for milestone conditions: a test run on a skill change, plus the player message and
 * broadcast text.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

interface MilestoneTrigger {
    fun getMessage(): Component
    fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean
    fun getBroadcastMessage(entity: LivingEntity, skill: Skill): Component
}
