/*
 * Builds a plain item in the barrows item group, tinted with the barrows metal color, on each
 * call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal object AncientBarFactory : () -> Item {
	
	override fun invoke(): Item {
		return Item(getProps(ItemGroups.barrowsItems)).tint(Colors.Metal.barrows)
	}
}
