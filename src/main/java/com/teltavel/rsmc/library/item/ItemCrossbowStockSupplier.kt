/*
 * Each invocation returns a new plain Item built from the fletching properties in Props.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

internal object ItemCrossbowStockSupplier : () -> Item by {
    Item(Props.fletching)
}
