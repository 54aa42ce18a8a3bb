package com.teltavel.rsmc.data

import com.teltavel.rsmc.capability.Capabilities
import net.minecraft.world.entity.LivingEntity

/** The entity's mod data; every living entity gets it when created. */
fun LivingEntity.getRsmc(): RSMCData =
    Capabilities.rsmc.getFor(this) ?: throw IllegalStateException("$this has no rsmc data")

/**
 * This gives Java callers a static name that differs from the extension's.
 */
@JvmName("getRsmcOf")
fun getRsmc(entity: LivingEntity): RSMCData = entity.getRsmc()

/**
 * This is the property form of getRsmc and throws the same way when the data is missing.
 */
val LivingEntity.rsmc: RSMCData
    @JvmName("rsmcData") get() = getRsmc()

/** Never-used cooldowns count as used long ago. */
private const val NEVER = Long.MIN_VALUE / 4

/** Game time the cooldown was last started. */
fun LivingEntity.getCooldown(key: String): Long = getRsmc().cooldowns[key] ?: NEVER

/**
 * Only this entity's map changes; nothing is sent to clients here.
 */
fun LivingEntity.setCooldown(key: String, value: Long) {
    getRsmc().cooldowns[key] = value
}

/**
 * The extension compiles to the same JVM signature, setCooldown(LivingEntity, String, long), so
 * this overload needs its own name.
 */
@JvmName("setCooldownOf")
fun setCooldown(entity: LivingEntity, key: String, value: Long) = entity.setCooldown(key, value)

/** True while fewer than duration ticks have passed since the cooldown was last started. */
fun LivingEntity.hasCooldown(key: String, duration: Long): Boolean = level.gameTime - getCooldown(key) < duration

@JvmName("hasCooldownOf")
fun hasCooldown(entity: LivingEntity, key: String, duration: Long) = entity.hasCooldown(key, duration)

/** True (and nothing changes) while cooling down; otherwise starts the cooldown now and gives false. */
fun LivingEntity.useCooldown(key: String, duration: Long): Boolean {
    // An active cooldown is not restarted, so repeated calls while it runs never extend it.
    if (hasCooldown(key, duration)) return true
    setCooldown(key, level.gameTime)
    return false
}

@JvmName("useCooldownOf")
fun useCooldown(entity: LivingEntity, key: String, duration: Long) = entity.useCooldown(key, duration)
