/*
 * Checks the registered item library on a running game: each metal kit's pickaxe registration,
 * tier and Mining requirement, the burn time of its burner once lit, the values of Barrows and
 * wood items, the mod's creative tabs and the client colour handlers. The metal kit test derives
 * every expected number from the kit's tierValue; for example, tierValue 3 gives tool tier level
 * 4, a Mining requirement of 20 and a burn time of 3600 ticks. The tab and colour tests call
 * Game.start() first because they read creative tabs and the client Minecraft instance.
 */
package com.teltavel.rsmc.library

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.ToolRequirements
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.NonNullList
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TieredItem
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class LibraryTest {
    @Test
    fun `each metal kit registers its items with the stats its tier gives`() {
        // Creative mode is set on the player before the tinderbox is used on each burner.
        val player = Game.player().apply { abilities.setCreative(true) }
        ItemLibrary.Metal.forEachIndexed { i, kit ->
            assertSame(kit.pickaxe, ForgeRegistries.ITEMS.getValue(kit.pickaxe.registryName))
            // The tool tier level is one above tierValue, e.g. 2.0 gives 3.
            assertEquals(kit.tierValue.toInt() + 1, (kit.pickaxe as TieredItem).tier.level)
            // The Mining level is (tierValue - 1) * 10, so tierValue 1 needs level 0.
            assertEquals(((kit.tierValue - 1) * 10).toInt(), ToolRequirements[kit.pickaxe]!!.getRequirement(Skills.MINING)!!.level)
            // The burner burns for 1200 ticks a tier once lit with a tinderbox.
            val pos = BlockPos(player.blockPosition().x, 64, i)
            Game.overworld.m_7731_(pos, kit.burner.m_49966_(), 3)
            player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.tinderbox.get().stack)
            // The tinderbox is used on the burner's top face at its centre.
            player.gameMode.useItemOn(player, Game.overworld, player.m_21205_(), InteractionHand.MAIN_HAND, BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false))
            assertEquals((kit.tierValue * 1200).toInt(), (Game.overworld.m_7702_(pos) as TileEntityBurner).maxBurnTime)
        }
        // Every item of every Barrows kit must be valued at exactly 25000.
        ItemLibrary.Barrows.forEach { kit -> kit.getItems().forEach { assertEquals(25000, ItemValues.valueOf(it)) } }
        // stripped wood is worth what wood is: four logs' worth
        ItemLibrary.VanillaWood.forEach { kit -> assertEquals(ItemValues.valueOf(kit.wood), ItemValues.valueOf(kit.strippedWood)) }
    }

    @Test
    fun `the 18 tabs give their icon and fill their list`() {
        Game.start()
        // Only tabs whose recipe folder name starts with "rsmc." are counted as the mod's own.
        val tabs = CreativeModeTab.TABS.filter { it.recipeFolderName.startsWith("rsmc.") }
        assertEquals(18, tabs.size)
        for (tab in tabs) {
            // The folder name is the failure message, so a failing assertion names the tab.
            assertFalse(tab.iconItem.isEmpty, tab.recipeFolderName)
            val items = NonNullList.m_122779_<ItemStack>()
            tab.m_6151_(items)
            assertFalse(items.isEmpty(), tab.recipeFolderName)
        }
    }

    @Test
    fun `the colour handlers give each layer's colour`() {
        Game.start()
        val mc = Minecraft.getInstance()
        val water = ItemLibrary.item_liquid_water.get().stack
        // Only layer 1 of a water container takes the water colour; layers 0 and 2 return
        // 0xFFFFFF, which leaves them untinted.
        assertEquals(listOf(0xFFFFFF, Colors.Liquid.water, 0xFFFFFF), (0..2).map { mc.itemColors.m_92676_(water, it) })
        val ore = ItemLibrary.Ore.tin
        // An ore block's tint is its kit's color value.
        assertEquals(ore.color, mc.blockColors.m_92577_(ore.block.m_49966_(), Game.overworld, BlockPos(0, 64, 0), 0))
        // a farming patch's tint on the client follows its health as the server sends it
        val p = Game.player(client = true)
        val tree = ItemLibrary.Wood.oak.farming
        Game.overworld.m_7731_(p.blockPosition(), tree.m_49966_(), 3)
        (Game.overworld.m_7702_(p.blockPosition()) as TileEntityFarming).isDiseased = true
        // The colour is read through mc.level, the client's copy, after diseased was set on the
        // server's tile entity.
        assertEquals(Colors.Plant.diseased, mc.blockColors.m_92577_(tree.m_49966_(), mc.level, p.blockPosition(), 0))
    }
}
