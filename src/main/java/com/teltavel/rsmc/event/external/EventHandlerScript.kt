/*
 * Lets a script register handlers for Forge events by class name. Wrapped adapts an invocable
 * script. Its registerEvents calls the script's registerEvents function and passes it a register
 * callback. Each register call resolves the class name and stores a handler that calls the named
 * script function with the event.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import net.minecraftforge.eventbus.api.Event
import kotlin.reflect.KClass

interface EventHandlerScript : BaseScript {
    fun registerEvents(handler: ScriptEventHandler) {}

    class Wrapped(private val script: InvocableScript) : EventHandlerScript {
        override fun registerEvents(handler: ScriptEventHandler) {
            script.invokeWithList("registerEvents") {
                listOf(
                    "register" to handler.getRegister(),
                )
            }
        }

        private fun ScriptEventHandler.register(eventName: String, functionName: String) {
            @Suppress("UNCHECKED_CAST")
            val eventClass = try { Class.forName(eventName).kotlin as? KClass<out Event> } catch (err: Throwable) { null }
            if (eventClass == null) {
                LOGGER.error("attempted to register event for $eventName; class not found")
                return
            }

            set(eventClass) { event ->
                this@Wrapped.script.invokeWithList(functionName) { listOf("event" to event) }
            }
        }

        /**
         * The lambda captures this handler, so the script's calls are recorded on it.
         */
        private fun ScriptEventHandler.getRegister(): (String, String) -> Unit = { name, function -> register(name, function) }
    }
}
