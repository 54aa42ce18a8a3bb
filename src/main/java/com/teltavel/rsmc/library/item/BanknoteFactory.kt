/*
 * Creates a banknote item tinted with the banknote color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.colors.BanknoteColor
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal object BanknoteFactory : () -> ItemBanknote {
	
	override fun invoke(): ItemBanknote {
		// The stack limit is one below Int.MAX_VALUE, and these are fresh properties with no item
		// group, unlike the other factories here.
		val properties = Item.Properties().stacksTo(Int.MAX_VALUE - 1)
		return ItemBanknote(properties).tint(BanknoteColor)
	}
	
}
