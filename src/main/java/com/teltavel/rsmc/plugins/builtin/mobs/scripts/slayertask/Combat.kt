package com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.slayer.SlayerTaskScript
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

/**
 * The task is given only to someone of at least combat level [level].
 */
class Combat(val level: Int) : SlayerTaskScript {
    /**
     * The check is inclusive, so a player at exactly [level] still gets the task.
     */
    override fun isValid(entity: LivingEntity) = entity.getRsmc().skills.combatLevel >= level

    /**
     * [level] is passed as the translation's argument.
     */
    override fun getDescription(): Component = TranslatableComponent("guide.slayer.tasks.combat", level)

    override val properties: Map<String, Any> get() = mapOf("level" to level)
}
