/*
 * Shows every skill in a three-column grid centred on the screen. Each cell holds the skill's icon
 * and its effective/current level, and skills tracked on the HUD are shaded. One hit test,
 * skillAt, serves both the hover tooltip and clicks. When m_96638_() holds, a click toggles
 * tracking; a right click opens a leaderboard built from all stored player data; any other click
 * opens the skill's guide, and each new screen is given this one.
 */
package com.teltavel.rsmc.screen.skills

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.data.allPlayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.skills.leaderboard.LeaderboardElement
import com.teltavel.rsmc.screen.skills.leaderboard.ScreenLeaderboard
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.TrackedSkillOverlay
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiComponent
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player

/** The player's skills in a grid. */
class ScreenSkills(private val player: Player) : Screen(TranslatableComponent("gui.skills")) {
    /**
     * A cell's index in this list fixes its place in the grid, so display order comes from the
     * order of Skills.
     */
    private val skills = Skills.toList()

    /**
     * Centres the 174-pixel-wide grid: with f_96543_ = 400, left = (400 - 174) / 2 = 113.
     */
    private val left get() = (f_96543_ - WIDTH) / 2
    private val top get() = (f_96544_ - HEIGHT) / 2

    /**
     * Index 4 falls in column 1, row 1, so x = left + 58 and y = top + 16 + 20.
     */
    private fun cellX(i: Int) = left + (i % COLUMNS) * CELL_WIDTH
    private fun cellY(i: Int) = top + 16 + (i / COLUMNS) * CELL_HEIGHT

    /**
     * Searches the cells in order with half-open bounds, so a point on a shared edge belongs to
     * exactly one cell; it returns null outside the grid.
     */
    private fun skillAt(x: Double, y: Double): SkillBase? = skills.indices.find {
        x >= cellX(it) && x < cellX(it) + CELL_WIDTH && y >= cellY(it) && y < cellY(it) + CELL_HEIGHT
    }?.let { skills[it] }

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)
        ScreenUtils.drawCenteredString(f_96547_, poses, f_96539_, f_96543_ / 2, top + 4, 0xFFFFFF)
        val data = player.rsmc.skills
        skills.forEachIndexed { i, skill ->
            val x = cellX(i)
            val y = cellY(i)
            // A skill counts as tracked when any overlay refers to the same SkillBase; the shading
            // leaves a 2-pixel gap at the right and bottom.
            if (data.trackedSkills.any { it.skill.skillBase == skill }) GuiComponent.m_93172_(poses, x, y, x + CELL_WIDTH - 2, y + CELL_HEIGHT - 2, 0x40FFFFFF)
            skill.render(poses, x + 1, y + 1)
            val level = data[skill]
            // With a current level of 50 and a boost of 3, this shows 53/50.
            f_96547_.m_92889_(poses, TextComponent("${level.effectiveLevel}/${level.currentLevel}"), x + 20f, y + 5f, 0xFFFFFF)
        }
        skillAt(mouseX.toDouble(), mouseY.toDouble())?.let { m_96602_(poses, it.displayName, mouseX, mouseY) }
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
    }

    override fun m_6375_(x: Double, y: Double, button: Int): Boolean {
        // Clicks outside every cell go to the base handler, while a click on a cell is always
        // consumed.
        val skill = skillAt(x, y) ?: return super.m_6375_(x, y, button)
        val minecraft = Minecraft.m_91087_()
        when {
            m_96638_() -> toggleTracked(player.rsmc.skills[skill])
            button == 1 -> minecraft.m_91152_(ScreenLeaderboard(skill.displayName, leaderboard(skill), this))
            else -> minecraft.m_91152_(ScreenSkillGuide(this, player.rsmc.skills[skill], skill.displayName))
        }
        return true
    }

    private fun toggleTracked(skill: Skill) {
        val tracked = player.rsmc.skills.trackedSkills
        // removeIf also acts as the membership test: when nothing is removed the skill was not
        // tracked, so an overlay is added, and repeated clicks alternate.
        if (!tracked.removeIf { it.skill.skillBase == skill.skillBase }) tracked += TrackedSkillOverlay(skill)
    }

    /** Every known player by level and then experience in skill, best first. */
    private fun leaderboard(skill: SkillBase): List<LeaderboardElement> = allPlayerData.entries
        .sortedByDescending { it.value.skills[skill].totalExperience }
        .map { (key, data) ->
            val level = data.skills[skill]
            // Uses the name of the player with that UUID in the current client level when one is
            // found, and otherwise shows the UUID text.
            val name = Minecraft.m_91087_().f_91073_?.m_46003_(key.uuid)?.m_7755_() ?: TextComponent(key.uuid.toString())
            // The line reads "name - level", and the tooltip gives the total experience truncated
            // to a Long.
            LeaderboardElement(key.uuid, TextComponent("").m_7220_(name).m_130946_(" - ${level.currentLevel}"),
                Tooltip(listOf(TooltipTextComponent(TranslatableComponent("gui.leaderboard.experience", level.totalExperience.toLong())))))
        }

    override fun m_7043_() = false

    companion object {
        private const val COLUMNS = 3
        private const val CELL_WIDTH = 58
        private const val CELL_HEIGHT = 20
        private const val WIDTH = COLUMNS * CELL_WIDTH
        /**
         * Eight rows of three give 24 cells, which is enough for the 22 skills in Skills.
         */
        private const val HEIGHT = 16 + 8 * CELL_HEIGHT
    }
}
