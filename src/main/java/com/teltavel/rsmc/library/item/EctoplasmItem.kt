/*
 * Creates a new item with the magic properties on every call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

val EctoplasmItem = fun(): Item {
    return Item(Props.magic)
}
