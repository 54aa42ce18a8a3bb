/*
 * Creates a casket item in the special item group, tinted with the casket color, returning a new
 * instance on each call.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemCasket
import com.teltavel.rsmc.library.item.colors.CasketColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal object CasketFactory : () -> ItemCasket {
	
	override fun invoke(): ItemCasket {
		return ItemCasket(getProps(ItemGroups.special)).tint(CasketColor)
	}
	
}
