package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit whose plant is harvested for an item. */
interface HarvestProvider : SeedProvider {
    /**
     * Extends SeedProvider, so every harvestable kit also provides its seed.
     */
    val harvest: Item
}
