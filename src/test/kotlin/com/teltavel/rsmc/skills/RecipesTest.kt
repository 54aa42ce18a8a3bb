/*
 * Tests recipes that run through block use, item use and container menus on a live server. The
 * helpers count an item with PlayerInventoryManager and right-click a block set under the player.
 * Container tests open a menu this way, fill its slots, advance with Game.tick and then count the
 * player's items. The tool test also adds an entry to the shared CombinationRecipes map at run
 * time.
 */
package com.teltavel.rsmc.skills

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ItemLibrary.Potion
import com.teltavel.rsmc.recipe.combine.CombinationRecipe
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.combine.scripts.ToolCombination
import com.teltavel.rsmc.skill.SkillRequirements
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
    /**
     * Matches on the item alone, so stacks that differ in damage or tags are all counted.
     */
    private fun count(p: ServerPlayer, item: Item) = PlayerInventoryManager(p).getCount { it.item == item }

    private fun useOn(p: ServerPlayer, block: Block, stack: ItemStack): BlockPos {
        val pos = p.blockPosition().below()
        // Flag 3 makes Minecraft both update neighbours and send the change to clients.
        p.level.setBlock(pos, block.defaultBlockState(), 3)
        p.setItemInHand(MAIN_HAND, stack)
        // The hit is on the block's top face, at its centre.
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
        // potion(i) gives an i-dose potion because Potion is indexed from 0, so potion(3) reads
        // Potion[2]. Both potions get the same sugar "ingredient" tag.
        val potion = { i: Int -> Potion[i - 1]!!.stack.apply { orCreateTag.putString("ingredient", "minecraft:sugar") } }
        p.setItemInHand(OFF_HAND, potion(3))
        p.setItemInHand(MAIN_HAND, potion(3))
        // Two 3-dose potions make 6 doses, which decant into one 4-dose potion and one 2-dose
        // potion (Potion[1] under the same indexing).
        p.gameMode.useItem(p, p.level, p.mainHandItem, MAIN_HAND)
        assertEquals(1, count(p, Potion.dose4.get()))
        assertEquals(1, count(p, Potion[1]!!))
    }

    @Test
    fun `an artisan table repairs a damaged item from scrap and resources`() {
        Game.server
        val p = Game.player()
        val bronze = ItemLibrary.Metal.bronze
        // Using the table with an empty hand opens its menu. The cast below throws if a different
        // menu is open.
        useOn(p, ItemLibrary.block_artisan_table.get(), ItemStack.EMPTY)
        val menu = p.containerMenu as ContainerArtisanTable
        val sword = bronze.sword.stack.apply { damageValue = maxDamage / 2 }
        // Slot 0 takes the damaged item, slot 1 a bar, and slots from 2 onward the scrap.
        menu.slots[0].set(sword)
        menu.slots[1].set(bronze.bar.stack)
        menu.slots[2].set(bronze.scrap.stack(5))
        Game.tick(20)
        assertEquals(1, count(p, bronze.sword))
        // enough scrap pays for the whole repair: the bar comes back, and the scrap used does not
        menu.slots[0].set(bronze.sword.stack.apply { damageValue = maxDamage / 2 })
        menu.slots[1].set(bronze.bar.stack)
        (2..5).forEach { menu.slots[it].set(bronze.scrap.stack(64)) }
        Game.tick(20)
        // The sword count of 2 includes the sword repaired in the first round.
        assertEquals(listOf(2, 1), listOf(count(p, bronze.sword), count(p, bronze.bar)))
        // 159 = 5 + 4 × 64 − 102. The four full stacks give 256, and the 5 matches the scrap given
        // in the first round.
        assertEquals(5 + 256 - 102, count(p, bronze.scrap), "the repair takes its 102 units")
    }

    @Test
    fun `a smelter turns copper and tin ore into a bronze bar`() {
        Game.server
        val p = Game.player()
        useOn(p, ItemLibrary.block_smelter.get(), ItemStack.EMPTY)
        val menu = p.containerMenu as ContainerSmelter
        // Ore goes in slots 0 and 4. After two ticks one bronze bar must reach the player, and all
        // of the first nine slots must be empty.
        menu.slots[0].set(ItemLibrary.Ore.copper.item.stack)
        menu.slots[4].set(ItemLibrary.Ore.tin.item.stack)
        Game.tick(2)
        assertEquals(1, count(p, ItemLibrary.Metal.bronze.bar))
        assertTrue(menu.slots.take(9).all { it.item.isEmpty })
    }

    @Test
    fun `a tool used on an item scraps or cuts it`() {
        Game.server
        val p = Game.player()
        // Puts the target in the off hand and the tool in the main hand, then uses the tool with
        // no block targeted.
        val use = { tool: ItemStack, target: ItemStack ->
            p.setItemInHand(OFF_HAND, target)
            p.setItemInHand(MAIN_HAND, tool)
            p.gameMode.useItem(p, p.level, tool, MAIN_HAND)
        }
        val bronze = ItemLibrary.Metal.bronze
        val sword = bronze.sword.stack.apply { damageValue = maxDamage / 2 }
        val hammer = ItemLibrary.item_hammer_stone.get().stack
        use(hammer, sword)
        // Hammering the half-damaged sword must give 5 scrap, cost the hammer 1 durability and
        // raise the sword stack's own damage by one.
        assertEquals(5, count(p, bronze.scrap))
        assertEquals(1, hammer.damageValue)
        assertEquals(sword.maxDamage / 2 + 1, sword.damageValue)
        val opal = ItemLibrary.Gem.opal
        use(ItemLibrary.item_chisel.get().stack, opal.uncut_gem.stack)
        assertEquals(1, count(p, opal.gem))
        assertEquals(0, count(p, opal.uncut_gem))
        // a tool with no durability is used up by count
        CombinationRecipes["featherOnStick"] = CombinationRecipe(SkillRequirements(), listOf(ToolCombination(Items.FEATHER.stack, Items.STICK.stack, listOf(Items.ARROW.stack), null, null, null, null)))
        use(Items.FEATHER.stack(2), Items.STICK.stack)
        // Two feathers go in; one comes back and one arrow is made.
        assertEquals(listOf(1, 1), listOf(count(p, Items.ARROW), count(p, Items.FEATHER)))
    }
}
