/*
 * Builds equippable jewelry for the hand slot in the jewelry group, drawn by a hand jewelry
 * renderer keyed by bracelet.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.equipment.HandJewelryRenderer
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal object BraceletFactory : () -> ItemEquippableJewelry {
	
	override fun invoke(): ItemEquippableJewelry {
		// The jewelry tint is applied to the finished item, and that tinted item is what gets
		// returned.
		return ItemEquippableJewelry(getProps(ItemGroups.jewelry), RSMCEquipmentSlot.HAND, HandJewelryRenderer("bracelet"))
			.tint(JewelryColor)
	}
	
}
