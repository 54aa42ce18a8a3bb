/*
 * Drives three block behaviours in a live game world and checks the results. A carpenter table
 * turns its inputs into construction prefabs over time, a bird snare cannot stand beside another
 * block, and an altar row's fittings raise the prayer XP that offered remains give. Each test
 * builds its blocks around a fresh player from Game.player and acts through that player's use
 * calls or menu clicks. It then advances the world with Game.tick and asserts on the inventory,
 * the blocks, dropped items, chat or skill XP.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.core.Direction
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.AABB
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class CarpenterSnareAltarTest {
    @Test
    fun `the inputs shift-clicked into a carpenter table's grid become a prefab when the craft time is up`() {
        val p = Game.player()
        val pos = p.blockPosition().below()
        Game.overworld.put(pos, ItemLibrary.block_carpenter_table.get())
        p.use(pos)
        val menu = p.containerMenu as ContainerCarpenterTable
        val inputs = listOf(ItemStack(ItemLibrary.Wood.common.planks, 8), ItemStack(ItemLibrary.Metal.bronze.nails, 8))
        inputs.forEach { p.inventory.add(it.copy()) }
        // The grid starts empty, so the last menu slot holding each input is the player's own
        // inventory slot, and a quick-move from there sends the whole stack into the table's grid.
        inputs.forEach { s -> menu.clicked(menu.slots.indexOfLast { it.item.item == s.item }, 0, ClickType.QUICK_MOVE, p) }
        // Craft time is 20 ticks: after 19 ticks nothing has been made, and the 20th tick yields
        // the prefab.
        Game.tick(19)
        assertEquals(0, p.inventory.countItem(ItemLibrary.item_construction_prefab.get()))
        Game.tick()
        assertEquals(1, p.inventory.countItem(ItemLibrary.item_construction_prefab.get()))
        // the inputs left make a second prefab after a craft time of its own
        Game.tick(19)
        assertEquals(1, p.inventory.countItem(ItemLibrary.item_construction_prefab.get()))
        Game.tick()
        assertEquals(2, p.inventory.countItem(ItemLibrary.item_construction_prefab.get()))
        // The eight planks and eight nails make exactly two prefabs, so afterwards every menu slot
        // from index 0 to 51 is empty.
        assertTrue((0 until 52).all { menu.getSlot(it).item.isEmpty })
    }

    @Test
    fun `a bird snare with a block beside it breaks, drops itself and tells its owner`() {
        val p = Game.player()
        val ground = p.blockPosition().below().offset(4, 0, 0)
        Game.overworld.put(ground, Blocks.STONE)
        // The stone sits directly east of the spot the snare will occupy, one block above the
        // ground.
        Game.overworld.put(ground.above().relative(Direction.EAST), Blocks.STONE)
        val snare = ItemLibrary.block_trap_bird_snare.get()
        p.use(ground, ItemStack(snare))
        Game.tick()
        assertTrue(Game.overworld.getBlockState(ground.above()).isAir)
        // The snare's own item must lie within one block of where it was placed.
        assertTrue(Game.overworld.m_45976_(ItemEntity::class.java, AABB(ground.above()).inflate(1.0)).any { it.item.item == snare.asItem() })
        assertTrue(p.told("info.trap.set_faster"))
    }

    @Test
    fun `remains offered on an altar row with a statuette and two lit burners give the altar's multiplier`() {
        val p = Game.player()
        val mid = p.blockPosition().below()
        val (west, east) = mid.relative(Direction.WEST) to mid.relative(Direction.EAST)
        listOf(west, mid, east).forEach { Game.overworld.put(it, ItemLibrary.Wood.oak.altar) }
        Game.overworld.put(mid.above(), ItemLibrary.Metal.bronze.statuette)
        listOf(west, east).map { it.above() }.forEach {
            Game.overworld.put(it, ItemLibrary.Metal.bronze.burner)
            p.use(it, ItemStack(ItemLibrary.Herb.guam.clean))
            p.use(it, ItemStack(ItemLibrary.tinderbox.get()))
        }
        // The remains carry a base of 15.0 XP, so the expected total works out to 15.0 * (1 + 0.35
        // / 15) = 15.35.
        val remains = (ItemLibrary.item_bones.get() as ItemRemains).getItem(15.0, EntityType.BLAZE, 0)
        p.use(mid, remains)
        // oak altar 0.05 + bronze statuette 0.1 + two guam 0.2, scaled by prayer level 1 over altar level 15
        assertEquals(15.0 * (1 + 0.35 / 15), p.rsmc.skills[Skills.PRAYER].totalExperience, 1e-9)
        // Offering consumes the very stack that was passed to use.
        assertTrue(remains.isEmpty)
    }
}
