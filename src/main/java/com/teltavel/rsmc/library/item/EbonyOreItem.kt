/*
 * Creates a smithing item tinted with two colors, dark gray and then ebony ore.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

val EbonyOreItem: () -> Item = {
    Item(Props.smithing).tint(intArrayOf(Colors.gray.dark, Colors.Ore.ebony))
}
