package com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider

import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.ItemStack

/**
 * The talisman of a rune chosen at random, each rune as likely.
 */
class DropTalisman : DropProviderScript {
    /**
     * One talisman per drop, with the rune picked using context.random.
     */
    override fun getDrops(context: DropTableContext): List<ItemStack> = listOf(ItemLibrary.Rune.getRandom(context.random).talisman.getStack())
}
