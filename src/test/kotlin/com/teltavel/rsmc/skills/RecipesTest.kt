package com.teltavel.rsmc.skills

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Potion
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.InteractionHand.OFF_HAND
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RecipesTest {
    private fun count(p: ServerPlayer, item: Item) = PlayerInventoryManager(p).getCount { it.item == item }

    private fun useOn(p: ServerPlayer, block: Block, stack: ItemStack): BlockPos {
        val pos = p.blockPosition().below()
        p.level.setBlock(pos, block.defaultBlockState(), 3)
        p.setItemInHand(MAIN_HAND, stack)
        p.gameMode.useItemOn(p, p.level, stack, MAIN_HAND, BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))
        return pos
    }

    @Test
    fun `a bucket used on sand gives a sand bucket`() {
        Game.server
        val p = Game.player()
        useOn(p, Blocks.SAND, Items.BUCKET.stack)
        assertEquals(1, count(p, ItemLibrary.item_sand_bucket.get()))
        assertEquals(0, count(p, Items.BUCKET))
    }

    @Test
    fun `combining potions decants them into 4-dose potions`() {
        Game.server
        val p = Game.player()
        val potion = { i: Int -> Potion[i - 1]!!.stack.apply { orCreateTag.putString("ingredient", "minecraft:sugar") } }
        p.setItemInHand(OFF_HAND, potion(3))
        p.setItemInHand(MAIN_HAND, potion(3))
        p.gameMode.useItem(p, p.level, p.mainHandItem, MAIN_HAND)
        assertEquals(1, count(p, Potion.dose4.get()))
        assertEquals(1, count(p, Potion[1]!!))
    }

    @Test
    fun `an artisan table repairs a damaged item from scrap and resources`() {
        Game.server
        val p = Game.player()
        val bronze = ItemLibrary.Metal.bronze
        useOn(p, ItemLibrary.block_artisan_table.get(), ItemStack.EMPTY)
        val menu = p.containerMenu as ContainerArtisanTable
        val sword = bronze.sword.stack.apply { damageValue = maxDamage / 2 }
        menu.slots[0].set(sword)
        menu.slots[1].set(bronze.bar.stack)
        menu.slots[2].set(bronze.scrap.stack(5))
        Game.tick(20)
        assertEquals(1, count(p, bronze.sword))
    }
}
