/*
 * Holds one script's event handlers, keyed by exact event class. captureClasses makes the script
 * register through set, which also records each class in ScriptEventHandlers. onEvent then runs
 * the handlers stored for that class in registration order.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.toDef
import net.minecraftforge.eventbus.api.Event
import kotlin.reflect.KClass

class ScriptEventHandler(
    val script: EventHandlerScript,
) : PluginObject {
    private val eventHandlers = mutableMapOf<KClass<out Event>, MutableList<(Event) -> Unit>>()

    operator fun <T : Event> set(eventClass: KClass<out T>, value: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        eventHandlers.getOrPut(eventClass) { mutableListOf() }.add(value as (Event) -> Unit)
        ScriptEventHandlers.captureEventClass(eventClass)
    }

    fun onEvent(event: Event) {
        // Lookup uses the exact runtime class, so a handler registered for a superclass does not
        // run for subclass events.
        eventHandlers[event::class]?.forEach { it(event) }
    }

    override fun toDef() = Def(script.toDef())

    fun captureClasses() {
        script.registerEvents(this)
    }

    override fun onAdded() {
        super.onAdded()
    }

    override fun onRemoved() {
        super.onRemoved()
    }

    class Def(
        val script: ScriptDef?,
    ) : PluginDef<ScriptEventHandler> {
        override fun process(name: String, parent: ScriptEventHandler?, manager: PluginManager) {
            // The definition's own script wins over the parent's; with neither, nothing is stored
            // under the name.
            val script = (script?.let { manager.resolve(it, EventHandlerScript::class) } ?: parent?.script) ?: return
            ScriptEventHandlers[name] = ScriptEventHandler(script)
        }
    }
}
