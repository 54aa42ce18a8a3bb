/*
 * Tests rune altars and ruins. The private generate helper runs a feature the way world generation
 * does, optionally on a block laid under the target, and returns whether the feature placed. The
 * tests enter an altar dimension with a talisman on its ruins and use a block there to come back.
 * They find ruins through the talisman's direction message, and check ruin placement under
 * RSMCConfig's generation type, which the third test switches to ONE and sets back to MANY in a
 * finally block.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.use
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature.GenerationType
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import kotlin.math.abs
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.WorldGenRegion
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ChunkPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RunecraftingTest {
    /** Places [feature] at [pos] as world generation does, on stone. */
    private fun generate(feature: Feature<NoneFeatureConfiguration>, pos: BlockPos, ground: Boolean = true): Boolean {
        val level = Game.overworld
        // With ground false nothing is laid first; the third test uses this to show that ruins ten
        // blocks up are refused.
        if (ground) level.m_7731_(pos.m_7495_(), Blocks.f_50069_.m_49966_(), 3)
        return feature.m_65785_(NoneFeatureConfiguration.INSTANCE, WorldGenRegion(level, ChunkPos(pos)), null, level.f_46441_, pos)
    }

    @Test
    fun `a talisman on its ruins enters the altar dimension, whose altar is generated once`() {
        val player = Game.player(client = true)
        val start = player.m_142538_()
        val air = ItemLibrary.Rune["air"]!!
        val ruins = player.place(air.ruins)
        player.useOn(ruins, ItemStack(air.talisman))
        val level = player.m_9236_()
        assertEquals(RuneAltarDimensions.air.levelKey, level.m_46472_())
        val altar = BlockPos(0, 65, 0)
        assertEquals(air.altar, level.m_8055_(altar).m_60734_())
        // The client's level must show the altar too, since the player was made with client =
        // true.
        assertEquals(air.altar, Minecraft.getInstance().f_91073_!!.m_8055_(altar).m_60734_(), "the client follows")
        level.m_7731_(altar, Blocks.f_50016_.m_49966_(), 3)
        player.useOn(BlockPos(-3, 65, 8))
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_())
        assertEquals(start, player.m_142538_())
        player.useOn(ruins, ItemStack(air.talisman))
        // After re-entry the altar spot still holds the block set before leaving, so the altar was
        // not generated again. The next line restores it.
        assertTrue(level.m_8055_(altar).m_60795_())
        level.m_7731_(altar, air.altar.m_49966_(), 3)
    }

    @Test
    fun `features place ruins the talisman finds and an essence portal`() {
        val player = Game.player()
        val astral = ItemLibrary.Rune["astral"]!!
        val ruins = player.m_142538_().m_142082_(20, 0, 3)
        assertTrue(generate(astral.feature, ruins))
        assertEquals(astral.ruins, Game.overworld.m_8055_(ruins).m_60734_())
        player.use(ItemStack(astral.talisman))
        // The direction is the first argument of the talisman's message, itself a
        // TranslatableComponent. Ruins at offset (20, 0, 3) must read as east.
        val direction = (player.chatMessages.last() as TranslatableComponent).args[0] as TranslatableComponent
        assertEquals("info.direction.east", direction.key)
        val portal = player.m_142538_().m_142082_(0, 0, 3)
        assertTrue(generate(FeatureLibrary.rune_essence_portal.get(), portal, false))
        player.useOn(portal)
        assertEquals(RuneAltarDimensions.essence.levelKey, player.m_9236_().m_46472_())
    }

    @Test
    fun `ruins need ground and one per world in ONE mode, stale ruins are forgotten, leaving unrecalled lands by them`() {
        val death = ItemLibrary.Rune["death"]!!
        val player = Game.player()
        val at = player.m_142538_().m_142082_(30, 0, 0)
        assertFalse(generate(death.feature, at.m_142082_(0, 10, 0), false))
        RSMCConfig.runeAltarGenerationType.set(GenerationType.ONE)
        try {
            assertTrue(generate(death.feature, at))
            // In ONE mode a second set 20 blocks on must fail. The finally block puts MANY back
            // even if an assertion throws.
            assertFalse(generate(death.feature, at.m_142082_(0, 0, 20)))
        } finally {
            RSMCConfig.runeAltarGenerationType.set(GenerationType.MANY)
        }
        player.useOn(at, ItemStack(death.talisman))
        // With the death dimension's recall removed, the essence portal must drop the player
        // within 5 blocks of the ruins on x and z.
        player.rsmc.recalls.remove(RuneAltarDimensions.death.levelKey.m_135782_())
        player.useOn(player.place(ItemLibrary.block_portal_rune_essence.get()))
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_())
        assertTrue(abs(player.m_142538_().x - at.x) <= 5 && abs(player.m_142538_().z - at.z) <= 5)
        Game.overworld.m_7731_(at, Blocks.f_50016_.m_49966_(), 3)
        // Once the ruins block is gone, the talisman must report that no ruins are known.
        player.use(ItemStack(death.talisman))
        assertEquals("info.talisman.no_ruins", player.lastKey)
    }
}
