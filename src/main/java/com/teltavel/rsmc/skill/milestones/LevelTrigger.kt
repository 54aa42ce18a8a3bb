/*
 * Milestone condition on the changed skill alone: it holds only when that skill's current level
 * equals the configured level exactly. The broadcast adds the entity's name and the skill's
 * display name.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.Skill
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

class LevelTrigger(private val level: Int) : MilestoneTrigger {
    override fun getMessage() = TranslatableComponent("info.milestone.level", level)

    override fun shouldTrigger(entity: LivingEntity, skill: Skill): Boolean {
        return skill.currentLevel == level
    }

    override fun getBroadcastMessage(entity: LivingEntity, skill: Skill): TranslatableComponent {
        return TranslatableComponent(
            "info.milestone.broadcast.level",
            entity.m_7755_(),
            level,
            skill.skillBase.displayName
        )
    }
}
