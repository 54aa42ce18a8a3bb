package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit whose items are made from one raw resource (a bar). */
interface RawResourceProvider {
    /**
     * The single bar that every item of the kit uses.
     */
    val rawResource: Item
}
