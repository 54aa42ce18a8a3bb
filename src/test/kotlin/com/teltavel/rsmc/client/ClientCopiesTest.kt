/*
 * Checks that container screens on the client show block-entity state only when the server sends
 * it. The crucible test sets up a brew on the server menu and waits for the update that comes on
 * whole seconds. It then shows the client one tick behind until the next update. The anvil test
 * shows progress arriving right after a single hammer hit.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.put
import com.teltavel.rsmc.block.use
import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ClientCopiesTest {
    @Test
    fun `a screen shows its block entity's state as the server sends it, the crucible's each second, the anvil's each hit`() {
        val (p, local) = joined()
        // Herblore at 99 clears any level requirement of the brew.
        p.rsmc.skills[Skills.HERBLORE].totalExperience = Skill.getExperienceForLevel(99)
        val pos = p.blockPosition().below()
        Game.overworld.put(pos, ItemLibrary.block_potion_crucible.get())
        p.use(pos)
        // The client level holds its own copy of the block entity, so equal progress later can
        // only come from a sync.
        assertNotSame(Game.overworld.getBlockEntity(pos), mc.level!!.getBlockEntity(pos))
        val crucible = (mc.f_91080_ as AbstractContainerScreen<*>).m_6262_() as ContainerCrucible
        ItemLibrary.Fruit.banana.let { listOf(it.liquid, ItemLibrary.Herb.kwuarm.clean, it.harvest) }.forEachIndexed { i, it -> p.containerMenu.getSlot(i).set(ItemStack(it)) }
        // Ticks to the next multiple of 20 in game time: at time 47, 47 % 20 = 7, so 13 ticks
        // bring it to 60.
        Game.tick(20 - (Game.overworld.gameTime % 20).toInt()) // to the next second's update
        val server = p.containerMenu as ContainerCrucible
        assertTrue(server.progressFloat > 0f)
        assertEquals(server.progressFloat, crucible.progressFloat)
        Game.tick()
        assertNotEquals(server.progressFloat, crucible.progressFloat) // the client waits for the next update
        Game.overworld.put(pos, ItemLibrary.block_smithing_anvil.get())
        p.use(pos)
        val anvil = (mc.f_91080_ as AbstractContainerScreen<*>).m_6262_() as ContainerSmithingAnvil
        p.containerMenu.getSlot(0).set(ItemStack(ItemLibrary.Metal.bronze.bar))
        // The server player and its client copy both need the hammer in hand.
        for (it in listOf(p, local)) it.setItemInHand(MAIN_HAND, ItemStack(ItemLibrary.Metal.bronze.toolSet.hammer))
        assertEquals(0f, anvil.progressFloat)
        mc.f_91072_.m_105269_(pos, Direction.UP)
        assertTrue(anvil.progressFloat > 0f)
        assertEquals((p.containerMenu as ContainerSmithingAnvil).progressFloat, anvil.progressFloat)
    }
}
