package com.teltavel.rsmc.library.kit.provider

import net.minecraft.world.item.Item

/** A kit of a hide and the leather tanned from it. */
interface HideAndLeatherProvider {
    /**
     * Both belong to one kit, and the leather is tanned from this hide.
     */
    val hide: Item
    val leather: Item
}
