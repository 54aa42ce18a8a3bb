package com.teltavel.rsmc.event

/** An event whose handlers may change the cooldown (in ticks) started when it goes through. */
interface EventWithCooldown {
    /**
     * In ticks, as the handlers leave it when the event goes through.
     */
    var cooldown: Long
}
