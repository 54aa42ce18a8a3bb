package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.event.CreateDropTableContextEvent
import com.teltavel.rsmc.event.post
import net.minecraft.world.entity.LivingEntity
import java.util.Random

/**
 * One roll's circumstances: target is what drops (the mob, or the player for caskets), attacker
 * who gets the drops; luck moves tailed weights.
 */
class DropTableContext(
    val target: LivingEntity,
    val attacker: LivingEntity,
    val random: Random,
    val luck: Float,
    val source: DropSource?,
) {
    /** Set once the wealth charm has told the attacker it stripped drops. */
    var groomed = false

    companion object {
        /** Lets CreateDropTableContextEvent handlers change the luck first. */
        fun create(target: LivingEntity, attacker: LivingEntity, random: Random, luck: Float, source: DropSource? = null): DropTableContext {
            // The event takes the attacker first and the target second, the reverse of the
            // constructor.
            val event = CreateDropTableContextEvent(attacker, target, luck, source)
            event.post()
            // Only the event's luck is carried into the context.
            return DropTableContext(target, attacker, random, event.luck, source)
        }
    }
}
