/*
 * Checks the HUD text drawn in one frame against XP gains and losses, coins, the attack cooldown
 * and the special bar.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class HudTest {
    @Test
    fun `the HUD shows the player's bars and the XP and coins the server gave`() {
        val (p, local) = joined()
        p.rsmc.skills[Skills.MINING].addXP(12.5, p)
        p.rsmc.addGoldPieces(p, 1999)
        val text = frame()
        // 1999 coins show as 1.9k, cut down rather than rounded, while the gain itself shows in
        // full as +1999.
        assertTrue(text.containsAll(listOf("20/20", "100/100", "+12.5", "gui.trade.coins[1.9k]", "+1999")), "$text")
    }

    @Test
    fun `losses show their sign, old XP messages go, cooldown and special bars follow the weapon`() {
        val (_, local) = joined()
        val rsmc = local.rsmc
        rsmc.skills[Skills.MINING].addXP(-2.5, local)
        rsmc.addGoldPieces(local, 2_500_000)
        // Twelve ticks since the last attack is 0.6 seconds at 20 ticks a second, shown against
        // the maul's 4.2.
        rsmc.cooldowns["lastAttack"] = local.level.gameTime - 12
        local.setItemInHand(MAIN_HAND, ItemStack(ItemLibrary.item_granite_maul.get()))
        assertTrue(frame().containsAll(listOf("-2.5", "gui.trade.coins[2.5m]", "0.6/4.2", "100%")))
        // A message dated 141 ticks back is old enough for the next frame to clear it.
        rsmc.skills.lastExpMessage = SkillSet.ExpMessage(rsmc.skills[Skills.MINING], 5.0, local.level.gameTime - 141)
        local.setItemInHand(MAIN_HAND, ItemStack.EMPTY)
        val text = frame()
        assertNull(rsmc.skills.lastExpMessage)
        // With an empty hand the cooldown total drops to 2.4 and the special bar's 100% is no
        // longer drawn.
        assertTrue("0.6/2.4" in text && "+5.0" !in text && "100%" !in text, "$text")
    }
}
