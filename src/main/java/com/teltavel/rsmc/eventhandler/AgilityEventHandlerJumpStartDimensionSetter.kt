/*
 * Stores a string in an NBT tag under the given key, overwriting any earlier entry.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.nbt.CompoundTag

internal object AgilityEventHandlerJumpStartDimensionSetter : (CompoundTag, String, String) -> Unit
{
	override operator fun invoke(tag: CompoundTag, key: String, value: String)
	{
		tag.putString(key, value)
	}
}
