/*
 * Pairs a trigger with firework colors and plays the celebration when the trigger holds for a
 * player's skill. attemptTrigger returns at once if the condition fails. Otherwise it plays a
 * sound at the player with a pitch from 1.0 up to 1.5, sends the trigger's message, spawns rockets
 * in the given colors and passes the broadcast text as a plain string to sendDiscordMessage.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.skill.FireworkHelper
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.util.sendDiscordMessage
import net.minecraft.Util
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.player.Player

class SkillMilestone(private val colors: IntArray, private val trigger: MilestoneTrigger) {
    fun attemptTrigger(player: Player, skill: Skill) {
        if (!trigger.shouldTrigger(player, skill)) {
            return
        }

        val world = player.f_19853_

        // Play Sound
        world.m_7785_(
            player.m_20185_() + .5,
            player.m_20186_() + .5,
            player.m_20189_() + .5,
            SoundEvents.f_12275_,
            SoundSource.PLAYERS,
            2f,
            .5f * world.f_46441_.nextFloat() + 1.0f,
            false
        )

        // Send Message
        player.m_6352_(trigger.getMessage(), Util.f_137441_)

        // Shoot Rockets
        val milestoneRocket = FireworkHelper.makeFirework(0, 1, 2, 1, colors)
        FireworkHelper.spawnRocketsAtEntity(player, world, milestoneRocket)

        // Broadcast
        sendDiscordMessage(trigger.getBroadcastMessage(player, skill).string)
    }
}
