/*
 * Open LivingEvent that tags an entity's regeneration with a target of health, stamina or special
 * and carries a Memo-wrapped double amount.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.util.Memo
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

open class RegenerationEvent(entity: LivingEntity, val target: Target, val amount: Memo<Double>) : LivingEvent(entity) {
    enum class Target {
        HEALTH,
        STAMINA,
        SPECIAL,
    }
}
