/*
 * Reads an int from an NBT tag by key; a missing key gives zero.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.nbt.CompoundTag

internal object AgilityEventHandlerTicksSprintedGetter : (CompoundTag, String) -> Int
{
	override operator fun invoke(tag: CompoundTag, key: String): Int
	{
		return tag.getInt(key)
	}
}
