/*
 * Creates each sound event under the "rsmc" namespace and queues it on one deferred register as
 * the object initializes. register(bus) attaches that register to the given event bus.
 */
package com.teltavel.rsmc.library.sound

import com.teltavel.rsmc.library.Library
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries

/** The mod's sounds: the music of the rune altar dimensions. */
object SoundLibrary : Library<SoundEvent>() {
    /**
     * Declared above the sound properties because initializers run top to bottom, and sound()
     * needs SOUNDS to exist.
     */
    private val SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "rsmc")

    fun register(bus: IEventBus) = SOUNDS.register(bus)

    /**
     * The supplier returns the very event created here, so the property and the registry entry are
     * one object; "serene", for example, becomes rsmc:serene.
     */
    private fun sound(name: String) = SoundEvent(ResourceLocation("rsmc", name)).also { SOUNDS.register(name) { it } }

    val complication = sound("complication")
    val darker_threads = sound("darker_threads")
    val down_to_earth = sound("down_to_earth")
    val heart_and_mind = sound("heart_and_mind")
    val isle_of_everywhere = sound("isle_of_everywhere")
    val la_mort = sound("la_mort")
    val miracle_dance = sound("miracle_dance")
    val quest = sound("quest")
    val righteousness = sound("righteousness")
    val rune_essence = sound("rune_essence")
    val serene = sound("serene")
    val soulful = sound("soulful")
    val stratosphere = sound("stratosphere")
    val understanding = sound("understanding")
    val zealot = sound("zealot")
}
