/*
 * Creates a plain item with the shared fletching properties on each call.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.Item

internal object BowstringFactory : () -> Item {
	
	override fun invoke(): Item {
		return Item(Props.fletching)
	}
	
}
