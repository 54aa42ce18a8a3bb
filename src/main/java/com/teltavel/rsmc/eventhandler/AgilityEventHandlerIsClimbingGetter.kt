/*
 * Reads a boolean from an NBT tag by key; a missing key gives false.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.nbt.CompoundTag

internal object AgilityEventHandlerIsClimbingGetter : (CompoundTag, String) -> Boolean
{
	override operator fun invoke(tag: CompoundTag, key: String): Boolean
	{
		return tag.getBoolean(key)
	}
}
