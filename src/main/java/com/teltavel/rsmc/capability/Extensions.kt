/*
 * Gives living entities and levels shortcuts to their script data capability: either a read-only
 * copy, or a mutable block whose changes are sent to clients.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.packets.EntityScriptDataMessage
import com.teltavel.rsmc.packets.LevelScriptDataMessage
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

private fun getData(entity: LivingEntity) = Capabilities.scriptData.getFor(entity)
private fun getData(level: Level) = Capabilities.scriptData.getFor(level)

/**
 * Null when the capability is missing; otherwise a fresh copy, so changes made to it never reach
 * the stored map.
 */
val LivingEntity.scriptData get() = getData(this)?.readOnly
val Level.scriptData get() = getData(this)?.readOnly

fun <R> LivingEntity.useScriptData(block: (MutableMap<String, Any>) -> R) = getData(this)?.use(block) { json ->
    EntityScriptDataMessage(this.m_142049_(), json)
}

fun <R> Level.useScriptData(block: (MutableMap<String, Any>) -> R) = getData(this)?.use(block) { json ->
    LevelScriptDataMessage(json)
}
