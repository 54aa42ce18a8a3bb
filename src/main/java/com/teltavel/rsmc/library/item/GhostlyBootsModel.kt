/*
 * Supplies the generic boots armor model by returning ArmorModels.Generic.boots rather than
 * building a model.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.model.armor.ArmorModels
import net.minecraft.client.model.HumanoidModel

internal object GhostlyBootsModel : () -> HumanoidModel<*> {
	
	override fun invoke(): HumanoidModel<*> {
		return ArmorModels.Generic.boots
	}
	
}
