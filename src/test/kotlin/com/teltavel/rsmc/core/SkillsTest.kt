/*
 * Checks skill levels and requirements. Herb cleaning goes through use, which starts from the
 * LocalPlayer. Results are read on both sides: inventory counts on the server player, and chat and
 * levels on the client copy. holding gives both copies the same stack before each use. The last
 * test checks level lookup and requirement lists directly.
 */
package com.teltavel.rsmc.core

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.client.Minecraft
import net.minecraft.client.player.LocalPlayer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.projectile.FireworkRocketEntity
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SkillsTest {
    /** A player and its client copy, each holding [stack]. */
    private fun holding(stack: ItemStack): Pair<ServerPlayer, LocalPlayer> {
        val player = Game.player(client = true)
        val local = Minecraft.getInstance().player!!
        // Each side gets its own copy, so the two never share one stack object.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack.copy())
        local.setItemInHand(InteractionHand.MAIN_HAND, stack.copy())
        return player to local
    }

    private fun use(local: LocalPlayer) = Minecraft.getInstance().f_91072_.m_105235_(local, local.level, InteractionHand.MAIN_HAND)

    private fun cleaned(player: ServerPlayer, kit: HerbItemKit) = PlayerInventoryManager(player).getCount(kit.clean.stack)

    @Test
    fun `a herb above the player's level is refused with one notice per cooldown, and creative players pass`() {
        val kit = ItemLibrary.Herb.torstol
        val (player, local) = holding(kit.harvest.stack(2))
        repeat(2) { use(local) }
        // Two uses within the cooldown give a single notice carrying the herb's level.
        assertEquals(listOf("info.skill.requirement[${kit.level}, skill.herblore]"), local.chatMessages.map { it.string })
        assertEquals(0, cleaned(player, kit))
        listOf(player, local).forEach { it.abilities.setCreative(true) }
        use(local)
        // One use in creative mode cleans exactly one herb despite the level requirement.
        assertEquals(1, cleaned(player, kit))
    }

    @Test
    fun `experience from cleaning raises the level on both sides and reaching level 10 fires the milestone`() {
        val kit = ItemLibrary.Herb.guam
        val (player, local) = holding(kit.harvest.stack(1))
        // The experience is one short of level 10, so one clean crosses it. sync makes the client
        // start from the same value.
        player.rsmc.skills[Skills.HERBLORE].totalExperience = Skill.getExperienceForLevel(10) - 1
        player.rsmc.sync(player)
        use(local)
        assertEquals(10, player.rsmc.skills[Skills.HERBLORE].currentLevel)
        assertEquals(10, local.rsmc.skills[Skills.HERBLORE].currentLevel)
        assertTrue(local.chatMessages.any { it.string == "info.milestone.level[10]" })
        // Four firework rockets within 3 blocks of the client player mark the milestone.
        assertEquals(4, local.level.m_45976_(FireworkRocketEntity::class.java, local.boundingBox.inflate(3.0)).size)
    }

    @Test
    fun `levels follow experience and requirements read the effective or the current level`() {
        val exp = Skill::getExperienceForLevel
        // 0 → 1, just under exp(2) → 1, exp(2) → 2, exp(10) − 1 → 9, exp(10) → 10, and 1e12 is
        // held at 200.
        assertEquals(listOf(1, 1, 2, 9, 10, 200), listOf(0.0, exp(2) - 0.1, exp(2), exp(10) - 1, exp(10), 1e12).map(Skill::getLevelForExperience))
        val player = Game.player()
        player.rsmc.skills[Skills.MINING].boostLevel(5)
        // The boost of 5 lets the effective level meet 6, while a requirement reading the current
        // level fails.
        assertTrue(SkillRequirements().require(Skills.MINING, 6).canAccess(player))
        assertFalse(listOf(SkillData(Skills.MINING, 6, levelSource = SkillData.currentLevel)).canAccess(player))
        // A requirement list with no entries passes.
        assertTrue(SkillRequirements().canAccess(player))
    }
}
