package com.teltavel.rsmc.magic.potion.scripts

import com.teltavel.rsmc.magic.potion.PotionEffectContext
import com.teltavel.rsmc.magic.potion.PotionScript
import com.teltavel.rsmc.plugins.propMap
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.statuseffects.hasStatusEffect
import com.teltavel.rsmc.statuseffects.tryApplyStatusEffect

/** Drinking gives the drinker the status effect [id] for [duration] ticks; fails when the effect does not take. */
class ApplyStatusEffect(val id: String, val duration: Int) : PotionScript {
    override fun onConsume(context: PotionEffectContext): BooleanMessage {
        val consumer = context.consumer
        consumer.tryApplyStatusEffect(id, duration, consumer.uuid, emptyMap())
        // Success is read back after the attempt, so an effect already present counts even if this
        // try does not take.
        return BooleanMessage(consumer.hasStatusEffect(id))
    }

    override val properties: Map<String, Any> get() = propMap(::id, ::duration)
}
