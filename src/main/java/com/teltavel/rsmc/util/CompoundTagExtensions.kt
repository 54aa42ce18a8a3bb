/*
 * Reads an entry as an Int, a Double or a list, giving null when the key is absent or holds
 * another tag type.
 */
package com.teltavel.rsmc.util

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.NumericTag

fun CompoundTag.getIntOrNull(key: String): Int? = (get(key) as? NumericTag)?.asInt
fun CompoundTag.getDoubleOrNull(key: String): Double? = (get(key) as? NumericTag)?.asDouble
fun CompoundTag.getListOrNull(key: String): ListTag? = get(key) as? ListTag
