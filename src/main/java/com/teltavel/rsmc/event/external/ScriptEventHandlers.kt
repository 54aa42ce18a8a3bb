/*
 * Keeps script event handlers by name and forwards Forge events to them. After loading, postLoad
 * has each handler register its events, filling the captured class set. onEvent checks that set
 * before passing an event to every handler.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent
import kotlin.reflect.KClass

object ScriptEventHandlers : StringValueDataManager<ScriptEventHandler>("eventHandlers", ScriptEventHandler.Def::class) {
    private val capturedClasses = mutableSetOf<KClass<out Event>>()

    fun captureEventClass(eventClass: KClass<out Event>) {
        capturedClasses += eventClass
    }

    private fun capture(event: Event): Boolean {
        return capturedClasses.contains(event::class)
    }

    override fun clearExtra() {
        capturedClasses.clear()
    }

    override fun postLoad() {
        forEach { scriptEventHandler ->
            scriptEventHandler.captureClasses()
        }
    }

    @SubscribeEvent
    fun onEvent(event: Event) {
        // Events whose exact class no script registered are dropped without visiting any handler.
        if (capture(event)) forEach { scriptEventHandler -> scriptEventHandler.onEvent(event) }
    }
}
