/*
 * Tests skill requirement paths. An artisan repair recipe is swapped for a copy needing Smithing
 * 30 and giving 40 experience, run by players at level 1 and level 30, and put back in a finally
 * block. Two more tests check that cleaning a held stack of grimy herbs cleans the whole stack,
 * and that starting to break a log above the player's Woodcutting level sends a notice to the
 * client.
 */
package com.teltavel.rsmc.skills

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.client.joined
import com.teltavel.rsmc.client.mc
import com.teltavel.rsmc.count
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.RSMCRecipe
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.use
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class FaultsTest {
    @Test
    fun `an artisan repair needs its recipe's level and gives its experience`() {
        Game.server
        val old = ArtisanRecipes["repairBronzeSword"]!!
        // The copy keeps the old inputs, outputs, progress and scripts and changes only the
        // requirement.
        ArtisanRecipes["repairBronzeSword"] = RSMCRecipe(old.inputs, old.outputs, SkillRequirements().require(Skills.SMITHING, 30, 40.0), old.progress, old.scripts)
        val bronze = ItemLibrary.Metal.bronze
        /** The swords back in the inventory and the experience gained by a player of [smithing] repairing a sword. */
        val repair = { smithing: Int -> Game.player().let { p ->
            val skill = p.rsmc.skills[Skills.SMITHING].apply { currentLevel = smithing }
            val xp = skill.totalExperience
            val pos = p.blockPosition().below()
            p.level.setBlock(pos, ItemLibrary.block_artisan_table.get().defaultBlockState(), 3)
            // Using the main hand on the table's top face opens its menu, whose first slots are
            // then filled.
            p.gameMode.useItemOn(p, p.level, p.mainHandItem, MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))
            // Slots 0 to 2 receive a sword at half durability, one bar and five scrap.
            listOf(bronze.sword.stack.apply { damageValue = maxDamage / 2 }, bronze.bar.stack, bronze.scrap.stack(5))
                .forEachIndexed { i, it -> p.containerMenu.slots[i].set(it) }
            // Twenty ticks give the repair time to finish before the sword is counted.
            Game.tick(20)
            p.count(bronze.sword) to skill.totalExperience - xp
        } }
        try {
            // Level 1 gets no sword back and no experience; level 30 gets one sword and 40
            // experience.
            assertEquals(listOf(0 to 0.0, 1 to 40.0), listOf(repair(1), repair(30)))
        } finally {
            // The original recipe is restored even if the assertion fails, since ArtisanRecipes is
            // shared with other tests.
            ArtisanRecipes["repairBronzeSword"] = old
        }
    }

    @Test
    fun `cleaning a whole held stack of grimy herbs keeps the clean herbs`() {
        Game.server
        val p = Game.player()
        p.rsmc.skills[Skills.HERBLORE].currentLevel = 10
        val guam = ItemLibrary.Herb.guam
        p.use(guam.harvest.stack(2))
        // Both grimy herbs are used up and both come back clean.
        assertEquals(listOf(0, 2), listOf(p.count(guam.harvest), p.count(guam.clean)))
    }

    @Test
    fun `hitting a log above the player's woodcutting level tells them on the client`() {
        // joined gives the server player and the client's local player for the same session.
        val (p, local) = joined()
        val pos = p.blockPosition().below()
        p.level.setBlock(pos, ItemLibrary.Wood.yew.log_gen.defaultBlockState(), 3)
        // Starting to break the log from the client is enough to trigger the requirement notice.
        mc.f_91072_.m_105269_(pos, Direction.UP)
        assertTrue(local.chatMessages.any { it.string.startsWith("info.skill.requirement") })
    }
}
