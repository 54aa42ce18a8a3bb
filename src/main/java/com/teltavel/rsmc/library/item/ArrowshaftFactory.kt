/*
 * Produces a pile item for the fletching group; pile decides the item's type and properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import net.minecraft.world.item.Item

internal object ArrowshaftFactory : () -> Item {
	
	override fun invoke(): Item {
		return pile(ItemGroups.fletching)
	}
	
}
