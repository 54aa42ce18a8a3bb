/*
 * Reads a string by key from an NBT tag, usable wherever a matching function type is expected.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.nbt.CompoundTag

internal object AgilityEventHandlerJumpStartDimensionGetter : (CompoundTag, String) -> String
{
	override operator fun invoke(tag: CompoundTag, key: String): String
	{
		return tag.getString(key)
	}
}
