/*
 * Checks a set of skill requirements against an entity, and creative players always pass.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.useCooldown
import net.minecraft.Util
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

fun Iterable<SkillData>.checkAndNotify(entity: LivingEntity): Boolean {
    if (entity is Player) {
        if (entity.isCreative) return true
    }
    // Returns true when every requirement is met; otherwise it keeps the first failing one for the
    // message.
    val failure = this.firstOrNull { !it.canAccess(entity) } ?: return true
    // The lastFailureNotify cooldown throttles the message, and access is still denied.
    if (useCooldown(entity, "lastFailureNotify", 80L)) {
        return false
    }
    // The message is sent only on the client side.
    if (entity.level.isClientSide) {
        entity.sendMessage(failure.failureText, Util.NIL_UUID)
    }
    return false
}

fun Iterable<SkillData>.canAccess(entity: LivingEntity): Boolean {
    if (entity is Player) {
        if (entity.isCreative) return true
    }
    return all { it.canAccess(entity) }
}
