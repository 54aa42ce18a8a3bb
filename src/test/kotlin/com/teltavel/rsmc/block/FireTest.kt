/*
 * Checks fire and herb-burner behaviour by placing blocks beside a test player and ticking the
 * world. A placed fire lasts exactly its block's burnTime in ticks and gives charcoal to whoever
 * placed it. A burner holds one herb, hands it back while unlit and burns it up once a tinderbox
 * lights it. A burner above the player's level refuses to light and sends a requirement notice
 * limited by a cooldown, read from the joined client's chat.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.client.joined
import com.teltavel.rsmc.client.mc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.world.place
import net.minecraft.core.Direction
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class FireTest {
    @Test
    fun `a placed fire burns down to air and gives its owner charcoal`() {
        val p = Game.player()
        val ground = p.blockPosition().below()
        Game.overworld.put(ground, Blocks.STONE)
        val fire = ItemLibrary.Wood.common.fire
        p.use(ground, ItemStack(fire))
        // One tick short of burnTime the fire still stands, so burn-out happens exactly on the
        // last tick.
        Game.tick(fire.burnTime - 1)
        assertSame(fire, Game.overworld.getBlockState(ground.above()).block)
        Game.tick()
        assertTrue(Game.overworld.getBlockState(ground.above()).isAir)
        assertEquals(1, p.inventory.countItem(Items.CHARCOAL))
    }

    @Test
    fun `a herb in a lit burner burns away, and an unlit one comes back to an empty hand`() {
        val p = Game.player()
        val pos = p.blockPosition().below()
        Game.overworld.put(pos, ItemLibrary.Metal.bronze.burner)
        val burner = Game.overworld.getBlockEntity(pos) as TileEntityBurner
        val herb = ItemLibrary.Herb.guam
        // A stack of two puts only one herb in, and the following use must not add a second.
        p.use(pos, ItemStack(herb.clean, 2))
        p.use(pos)
        assertSame(herb, burner.herb, "one herb at a time")
        // An empty hand on an unlit burner takes the herb out and back into the player's
        // inventory.
        p.use(pos, ItemStack.EMPTY)
        assertNull(burner.herb)
        assertEquals(1, p.inventory.countItem(herb.clean))
        p.use(pos, ItemStack(herb.clean))
        p.use(pos, ItemStack(ItemLibrary.tinderbox.get()))
        assertTrue(burner.isBurning)
        p.use(pos, ItemStack.EMPTY)
        assertSame(herb, burner.herb, "kept while burning")
        // After maxBurnTime ticks the burner goes out and the herb is used up, not returned.
        Game.tick(burner.maxBurnTime)
        assertFalse(burner.isBurning)
        assertNull(burner.herb)
    }

    @Test
    fun `a burner refused for want of a level tells the client each time the notice's cooldown has run, and stays unlit`() {
        val (p, local) = joined()
        val pos = p.place(ItemLibrary.Metal.rune.burner)
        p.setItemInHand(MAIN_HAND, ItemStack(ItemLibrary.tinderbox.get()))
        Game.tick()
        repeat(2) {
            // Chat lines are counted before each attempt, so that exactly one new line can be
            // checked per try.
            val told = local.chatMessages.size
            mc.f_91072_.m_105262_(local, mc.f_91073_!!, MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))
            assertEquals("info.skill.requirement", (local.chatMessages.drop(told).single() as TranslatableComponent).key)
            // The 100 ticks must outlast the notice's cooldown; otherwise the second attempt gets
            // no message and single() throws.
            Game.tick(100)
        }
        assertFalse((p.level.getBlockEntity(pos) as TileEntityBurner).isBurning)
    }
}
