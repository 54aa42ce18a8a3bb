/*
 * Writes a boolean into an NBT tag under the given key, replacing any previous value.
 */
package com.teltavel.rsmc.eventhandler

import net.minecraft.nbt.CompoundTag

internal object AgilityEventHandlerIsClimbingSetter : (CompoundTag, String, Boolean) -> Unit
{
	override operator fun invoke(tag: CompoundTag, key: String, value: Boolean)
	{
		tag.putBoolean(key, value)
	}
}
