/*
 * Base for material kits, holding a name, a weight, an rsmc resource location, per-type
 * translation keys and an empty postInit hook.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation

abstract class ItemKit(val materialName: String, val weight: Float) {
	val resourceLocation = ResourceLocation("rsmc", materialName)

	open fun postInit() {

	}

	fun getDisplayName(type: String): TranslatableComponent {
		return TranslatableComponent("material.rsmc.$type.$materialName")
	}

}
