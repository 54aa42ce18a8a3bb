package com.teltavel.rsmc.util

import net.minecraft.nbt.Tag

/**
 * One value type's NBT form: read gives null for a tag of another type, write null for a value of
 * another type.
 */
class NBTSerializer(val read: (Tag) -> Any?, val write: (Any) -> Tag?)
