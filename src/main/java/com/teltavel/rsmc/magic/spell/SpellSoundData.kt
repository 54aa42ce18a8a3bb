/*
 * Holds a spell's cast sound with its volume and pitch range. Def resolves the sound's name
 * against the Forge sound registry.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraftforge.registries.ForgeRegistries
import java.util.Random

/** A spell's cast sound, played at [volume] with a pitch between [min] and [max]. */
class SpellSoundData(val sound: SoundEvent, val volume: Float, val min: Float, val max: Float) {
    /**
     * Spreads the pitch linearly across the range: min 0.8, max 1.2 and a random value of 0.5 give
     * 1.0.
     */
    fun getPitch(random: Random): Float = min + random.nextFloat() * (max - min)

    class Def(val sound: String?, val volume: Float?, val min: Float?, val max: Float?) {
        fun get(): SpellSoundData? {
            // A missing sound name, or one not found in the registry, gives null instead of data.
            val event = sound?.let { ForgeRegistries.SOUND_EVENTS.getOrNull(ResourceLocation(it)) } ?: return null
            // max falls back to min and then to 1, so a Def with only min 0.9 plays at exactly
            // 0.9.
            return SpellSoundData(event, volume ?: 1f, min ?: 1f, max ?: min ?: 1f)
        }
    }
}
