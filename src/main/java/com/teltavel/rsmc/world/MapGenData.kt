/*
 * Persists one flag, hasGenerated, as saved level data: setting it marks the data dirty so it gets
 * saved, save writes it under one key, and load reads it back, giving false when the key is
 * absent.
 */
package com.teltavel.rsmc.world

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.saveddata.SavedData

class MapGenData(hasGenerated: Boolean = false): SavedData() {

    var hasGenerated: Boolean = hasGenerated
        set(value) {
            field = value
            m_77760_(true)
        }

    override fun m_7176_(tag: CompoundTag): CompoundTag {
        tag.m_128379_(HAS_GENERATED, hasGenerated)
        return tag
    }

    companion object {
        private const val HAS_GENERATED = "hasGenerated"

        fun load(tag: CompoundTag): MapGenData {
            val hasGenerated = tag.m_128471_(HAS_GENERATED)
            return MapGenData(hasGenerated)
        }
    }
}
