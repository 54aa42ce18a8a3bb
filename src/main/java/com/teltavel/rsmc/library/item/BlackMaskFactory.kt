/*
 * Creates a head-slot armor item that cannot be decorated and stacks to one, using the magic
 * properties.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels

internal object BlackMaskFactory : () -> ItemUndecoratableArmor {
	
	override fun invoke(): ItemUndecoratableArmor {
		// The renderer uses black_mask_main over the generic head model, and that model is
		// supplied through a lambda rather than read at creation.
		return ItemUndecoratableArmor(Props.magic.stacksTo(1), RSMCEquipmentSlot.HEAD, UndecoratedEquipmentRenderer("black_mask_main", false) { ArmorModels.Generic.head })
	}
	
}
