/*
 * Milestone condition on the sum of all skills' current levels, read from the entity's skill data
 * rather than from the changed skill. It holds only on an exact match: a sum of 250 fires the 250
 * milestone, and a later sum of 251 fires nothing.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

class TotalLevelTrigger(private val level: Int) : MilestoneTrigger {
    override fun getMessage() = TranslatableComponent("info.milestone.total_level", level)

    override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
        val skills = getRsmc(entity).skills
        val totalLevel = Skills.sumOf { skills.getSkill(it).currentLevel }
        return totalLevel == level
    }

    override fun getBroadcastMessage(entity: LivingEntity, skill: Skill): TranslatableComponent {
        return TranslatableComponent("info.milestone.broadcast.total_level", entity.m_7755_(), level)
    }
}
