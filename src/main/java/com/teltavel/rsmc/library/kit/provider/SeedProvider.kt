package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit that grows from a seed. */
interface SeedProvider {
    /**
     * The item planted to grow this kit's crop.
     */
    val seed: Item
}
