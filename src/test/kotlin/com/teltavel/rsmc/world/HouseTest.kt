/*
 * Tests the player's house. Using a placed teleporter block sends the player to a level keyed
 * rsmc:poh/<their m_142081_()> at (0, 65, 0) with set layers. A teleporter placed there leads back
 * to the Level.f_46428_ level at portal.m_7494_().
 */
package com.teltavel.rsmc.world

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.poh.POHDimensionData
import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class HouseTest {
    @Test
    fun `the house portal makes the player's flat house and leads back`() {
        val player = Game.player()
        val portal = player.place(ItemLibrary.block_poh_teleporter.get())
        player.useOn(portal)
        val house = player.m_9236_()
        assertEquals(POHDimensionData.getLevelKey(player.m_142081_()), house.m_46472_())
        assertEquals("rsmc:poh/${player.m_142081_()}", house.m_46472_().m_135782_().toString())
        assertEquals(BlockPos(0, 65, 0), player.m_142538_())
        // Column (7, 7) is sampled at both ends of each layer and at the first y above them: 0, 1
        // to 60, 61 to 63, 64, then 65.
        val layers = mapOf(0 to Blocks.f_50752_, 1 to Blocks.f_50069_, 60 to Blocks.f_50069_, 61 to Blocks.f_50493_, 63 to Blocks.f_50493_, 64 to Blocks.f_50440_, 65 to Blocks.f_50016_)
        layers.forEach { (y, block) -> assertEquals(block, house.m_8055_(BlockPos(7, y, 7)).m_60734_(), "y $y") }
        player.useOn(player.place(ItemLibrary.block_poh_teleporter.get()))
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_())
        assertEquals(portal.m_7494_(), player.m_142538_())
    }
}
