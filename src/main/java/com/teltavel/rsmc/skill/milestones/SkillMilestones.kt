/*
 * Holds a fixed list of milestones, built once at object initialization, and checks each one for a
 * player's skill change. triggerMilestones runs them in insertion order, so several can fire for
 * one change, each with its own sound, message, rockets and broadcast.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.Skill
import net.minecraft.world.entity.player.Player

object SkillMilestones {

    private val milestones = arrayListOf<SkillMilestone>()

    private val levelColors = intArrayOf(Colors.red.base, Colors.green.base, Colors.blue.base)
    private val totalColors = intArrayOf(Colors.yellow.base, Colors.magenta.base, Colors.cyan.base)
    private val allSkillsColors = intArrayOf(Colors.orange.base, 0xFF000000.toInt(), 0xFFFFFF)

    init {
        // Per-skill milestones use the red, green and blue colors. The next line adds total-level
        // milestones with yellow, magenta and cyan.
        listOf(10, 50, 100, 150, 200).forEach(this::skill)
        listOf(50, 100, 250, 500, 1000, 2000, 5000).forEach(this::total)
    }

    private fun skill(level: Int) {
        addMilestone(levelColors, LevelTrigger(level))
    }

    private fun total(level: Int) {
        addMilestone(totalColors, TotalLevelTrigger(level))
    }

    private fun all(level: Int) {
        addMilestone(allSkillsColors, AllSkillsTrigger(level))
    }

    private fun addMilestone(colors: IntArray, trigger: MilestoneTrigger) {
        milestones.add(SkillMilestone(colors, trigger))
    }

    fun triggerMilestones(entity: Player, skill: Skill) {
        for (milestone in milestones) {
            milestone.attemptTrigger(entity, skill)
        }
    }
}
