/*
 * Stores an int in an NBT tag under the given key, overwriting any earlier entry.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.nbt.CompoundTag

internal object AgilityEventHandlerTicksSprintedSetter : (CompoundTag, String, Int) -> Unit
{
	override operator fun invoke(tag: CompoundTag, key: String, value: Int)
	{
		tag.putInt(key, value)
	}
}
