/*
 * Checks that hard clue drops and level milestones are posted as webhook JSON. A local
 * WebhookReceiver collects each request, and dropsWebhook is pointed at it or set to "null". The
 * previous URL is restored and the receiver stopped in a finally block, so a failure leaves the
 * config as it was.
 */
package com.teltavel.rsmc.core

import com.google.gson.JsonParser
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import webhook.WebhookReceiver

class DiscordTest {
    @Test
    fun `hard clue drops and milestones are posted to the configured webhook, and nothing when it is "null"`() {
        val received = CopyOnWriteArrayList<String>()
        // Port 0 is passed to start, and the real port is read back from receiver.address to build
        // the URL.
        val receiver = WebhookReceiver.start(0, received::add)
        val old = RSMCConfig.dropsWebhook.get()
        try {
            val player = Game.player(client = true)
            val gargoyle = EntityLibrary.gargoyle.entityType.get().m_20615_(Game.overworld)!!
            // single() fails unless the hard clue table yields exactly one stack.
            fun clue() = DropTables.getDrops(DropTableContext.create(gargoyle, player, Random(), 0f), listOf("clue.hard".pick())).single()
            // With the URL set to the string "null", no request may arrive.
            RSMCConfig.dropsWebhook.set("null")
            clue()
            assertEquals(0, received.size)
            RSMCConfig.dropsWebhook.set("http://127.0.0.1:${receiver.address.port}/webhook")
            val item = clue().hoverName.string
            player.rsmc.skills[Skills.ATTACK].addXP(Skill.getExperienceForLevel(10), player)
            val name = player.gameProfile.name
            // Each body follows "/webhook ". The drop is expected first and the milestone second,
            // in arrival order.
            val (drop, milestone) = received.map { JsonParser.parseString(it.substringAfter("/webhook ")).asJsonObject }
            assertEquals("$name received [$item]", drop["content"].asString)
            assertEquals(item, drop["embeds"].asJsonArray[0].asJsonObject["title"].asString)
            assertEquals("info.milestone.broadcast.level[$name, 10, skill.attack]", milestone["content"].asString)
        } finally {
            RSMCConfig.dropsWebhook.set(old)
            receiver.stop(0)
        }
    }
}
