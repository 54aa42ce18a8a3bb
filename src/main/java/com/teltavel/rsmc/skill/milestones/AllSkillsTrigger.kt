/*
 * Milestone condition that holds whenever every skill of the entity is at or above the configured
 * level, whichever skill just changed. Both messages carry that level, and the broadcast also
 * names the entity.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

class AllSkillsTrigger(private val level: Int) : MilestoneTrigger {
    override fun getMessage() = TranslatableComponent("info.milestone.all_skills", level)

    override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
        val skills = getRsmc(entity).skills
        return Skills.all { skills[it].currentLevel >= level }
    }

    override fun getBroadcastMessage(entity: LivingEntity, skill: Skill): TranslatableComponent {
        return TranslatableComponent("info.milestone.broadcast.all_skills", entity.m_7755_(), level)
    }
}
