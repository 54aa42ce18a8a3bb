/*
 * Tests the blood medallion's round trip. The first use must leave the player in the
 * BarrowsData.levelKey level at (0, 64, -23). The second use must bring them back to start, act
 * only on the ahrim tagged with their m_142081_() under "player", and drop their "barrows" script
 * data. A second player created in the barrows level must end at Game.overworld.getSpawn() after
 * one use.
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.use
import com.teltavel.rsmc.capability.scriptData
import com.teltavel.rsmc.capability.useScriptData
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.barrows.BarrowsData
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BloodMedallionTest {
    @Test
    fun `the medallion goes to the barrows and back, clearing the player's wights and barrows data`() {
        val player = Game.player()
        // Read before any use so the return can be compared with it.
        val start = player.m_142538_()
        val medallion = ItemStack(ItemLibrary.bloodMedallion.get())
        player.use(medallion)
        val barrows = player.m_9236_()
        assertEquals(BarrowsData.levelKey, barrows.m_46472_())
        assertEquals(BlockPos(0, 64, -23), player.m_142538_())
        assertEquals(Blocks.f_50440_, barrows.m_8055_(BlockPos(0, 63, -23)).m_60734_())
        // Two ahrim are spawned so the checks can tell the one tagged with this player from the
        // one tagged with another player.
        val (mine, other) = List(2) { EntityLibrary.ahrim.entityType.get().m_20615_(barrows)!!.also { barrows.m_7967_(it) } }
        mine.persistentData.m_128362_("player", player.m_142081_())
        other.persistentData.m_128362_("player", Game.player().m_142081_())
        player.useScriptData { it["barrows"] = mapOf("killCount" to 1) }
        player.use(medallion)
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_())
        assertEquals(start, player.m_142538_())
        assertTrue(mine.m_146910_())
        assertFalse(other.m_146910_())
        assertFalse("barrows" in player.scriptData!!)
        // With no recall, back to the overworld's spawn.
        val stray = Game.player(barrows)
        stray.use(medallion)
        assertEquals(Game.overworld.getSpawn(), stray.m_142538_())
    }
}
