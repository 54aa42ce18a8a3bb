/*
 * Creates a remains item with the magic properties, tinted with the stack color.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.item.colors.StackColor
import com.teltavel.rsmc.library.tint
import net.minecraft.network.chat.TranslatableComponent

internal object SmallAshesFactory : () -> ItemRemains {
	
	override fun invoke(): ItemRemains {
		// The item's name comes from the ashes.small translation key.
		return ItemRemains(Props.magic, TranslatableComponent("ashes.small")).tint(StackColor)
	}
	
}
