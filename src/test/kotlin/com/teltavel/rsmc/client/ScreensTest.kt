/*
 * Drives mod screens through simulated keys, mouse positions and clicks on the joined client. It
 * covers the skills grid and its leaderboard, item and guide tooltips, the item exchange's
 * buy-offer form and the slayer line in the HUD. Assertions read the strings and colours the font
 * recorded during frame, or the screen left open afterwards. Click positions are derived from each
 * screen's size and the size of the panel it centres, so they follow the window size.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.platform.InputConstants
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.put
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeBuyOffer
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeOffers
import net.minecraft.ChatFormatting
import net.minecraft.core.Direction
import net.minecraft.network.chat.Style
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.util.Map.entry

class ScreensTest {
    /**
     * Holds key 340 only for the block and releases it in finally, so a failed assertion cannot
     * leave it held for later tests.
     */
    private fun shifted(block: () -> Unit) { InputConstants.setDown(340, true); try { block() } finally { InputConstants.setDown(340, false) } }

    /** Opens the skills screen (R) and clicks the cell of [skill] with [button]. */
    private fun skillCell(skill: SkillBase, button: Int) {
        press(82)
        val screen = mc.f_91080_ as ScreenSkills
        val i = Skills.toList().indexOf(skill)
        // Cells run three per row, 58 wide and 20 tall, starting 16 below the top of a centred 174
        // by 176 panel: index 4 is column 1, row 1, offsets 63 and 41.
        click((screen.width - 174) / 2 + i % 3 * 58 + 5, (screen.height - 176) / 2 + 16 + i / 3 * 20 + 5, button)
    }

    @Test
    fun `a right-click on a skill shows its leaderboard, the player's row first with its XP on Shift`() {
        val (p, local) = joined()
        // Twice the level-99 XP puts the player first on the board.
        p.rsmc.skills[Skills.HERBLORE].totalExperience = Skill.getExperienceForLevel(99) * 2.0
        Game.player() // a join sends every player's data to the clients
        skillCell(Skills.HERBLORE, 1)
        val board = mc.f_91080_ as ScreenLeaderboard
        // Places the mouse over the first row of the centred 176 by 226 board.
        mc.f_91067_.f_91507_ = (board.width - 176) / 2 + 20.0
        mc.f_91067_.f_91508_ = (board.height - 226) / 2 + 20.0
        shifted { frame() }
        val herblore = p.rsmc.skills[Skills.HERBLORE]
        // the player's own row in orange; the Shift tooltip's text in its (opaque white) border colour
        val rows = listOf(entry("1. ${local.name.string} - ${herblore.currentLevel}", 0xFF9900), entry("gui.leaderboard.experience[${herblore.totalExperience.toLong()}]", -1))
        assertTrue(mc.f_91062_.drawn.containsAll(rows), "${mc.f_91062_.drawn}")
        // Key 256 leaves the leaderboard and returns to the skills screen.
        press(256)
        assertTrue(mc.f_91080_ is ScreenSkills)
    }

    @Test
    fun `an item's tooltip lists its equip requirements, a guide's Shift tooltip draws its parts`() {
        val (_, local) = joined()
        val lines = ItemStack(ItemLibrary.Metal.rune.sword).getTooltipLines(local, TooltipFlag.Default.NORMAL)
        // The requirement is the last tooltip line and is red.
        assertEquals("info.skill.requirement[40, skill.attack]" to Style.EMPTY.applyFormats(ChatFormatting.RED), lines.last().let { it.string to it.style })
        skillCell(Skills.FISHING, 0)
        val guide = mc.f_91080_!!
        // Points at the first catch on the centred 256 by 240 guide panel.
        mc.f_91067_.f_91507_ = (guide.width - 256) / 2 + 120.0
        mc.f_91067_.f_91508_ = (guide.height - 240) / 2 + 20.0
        shifted { frame() }
        // the first catch's parts: its water and biome lines, then the tool's stack, in the skill's border colour
        val parts = listOf("guide.fishing.biome.availableInOceans", "block.minecraft.water")
        assertEquals(parts.map { entry(it, Skills.FISHING.colors.second) }, mc.f_91062_.drawn.takeLast(2))
    }

    @Test
    fun `a buy offer made on the exchange screen is refused without the gold and placed with it`() {
        val (p, local) = joined()
        val pos = p.blockPosition().below()
        Game.overworld.put(pos, ItemLibrary.block_item_exchange.get())
        mc.f_91072_.m_105262_(local, mc.f_91073_!!, MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))
        val offers = mc.f_91080_ as ScreenItemExchangeOffers
        // Top-left corner of the centred 256 by 256 form, from which the field positions below are
        // offsets.
        val (x, y) = (offers.width - 256) / 2 to (offers.height - 256) / 2
        click((offers.width - 176) / 2 + 10, (offers.height - 80) / 2 + 26)
        assertTrue(mc.f_91080_ is ScreenItemExchangeBuyOffer)
        // Types the bronze bar's registry path into the item field, and the click below it selects
        // that item.
        click(x + 70, y + 18); type(ItemLibrary.Metal.bronze.bar.registryName!!.path)
        click(x + 70, y + 32)
        // Each field is focused, cleared with key 259 and filled: quantity 2, then price 10.
        click(x + 10, y + 40); press(259); type("2")
        click(x + 10, y + 62); press(259); type("10")
        // The first confirm comes before any gold is added, so the 20-coin offer is refused.
        click(x + 10, y + 86)
        assertEquals("info.exchange.not_enough_gold", (local.chatMessages.last() as TranslatableComponent).key)
        p.rsmc.addGoldPieces(p, 25)
        click(x + 10, y + 86)
        val offer = ItemExchange.getOffers(p.uuid).single()
        // Two bars at 10 coins each take 20 of the 25 coins added, which leaves 5.
        assertEquals(listOf(ItemLibrary.Metal.bronze.bar, 2, 10, 5), listOf(offer.item.item, offer.count, offer.coins, p.rsmc.goldPieces))
        assertTrue(mc.f_91080_ is ScreenItemExchangeOffers)
    }

    @Test
    fun `a pinned slayer assignment shows its task and remaining kills in the HUD`() {
        val (p, _) = joined()
        // Every skill is at 99, so no level requirement can block the gem's assignment.
        Skills.forEach { p.rsmc.skills[it].totalExperience = Skill.getExperienceForLevel(99) }
        p.setItemInHand(MAIN_HAND, ItemLibrary.Gem.last().slayer_gem.stack)
        p.gameMode.useItem(p, p.level, p.mainHandItem, MAIN_HAND)
        val assignment = p.rsmc.slayer.currentAssignment!!
        val text = frame()
        // One line gives the remaining kills and then the task name; another gives the reward
        // points.
        assertTrue(text.containsAll(listOf("${assignment.remaining} ${assignment.slayerTask!!.displayName}",
            "gui.overlay.slayer.points[${assignment.rewardPoints}]")), "$text")
    }
}
