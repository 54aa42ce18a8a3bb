package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.item.setBurialHandler
import com.teltavel.rsmc.item.itemhandlers.burial.SeedBurialHandler
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.itemgroup.ItemGroups

import net.minecraft.world.item.Item

/**
 * Supplier of seed items that make them act like piles and register a [SeedBurialHandler].
 */
internal class SeedSupplier(private val color: Int) : () -> Item {
    /**
     * Each call builds a new pile item in the farming group, tints it with color and attaches the
     * shared SeedBurialHandler.
     */
    override fun invoke(): Item = pile(ItemGroups.farming, ::ItemSeed).tint(color).also { it.setBurialHandler(SeedBurialHandler) }
}
