/*
 * Charm script whose only effect is to spend a fixed number of charges whenever its charm receives
 * an attack event; the event itself is left unchanged.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.plugins.propMap

/**
 * Consume charm charges on attack events
 */
class ConsumeOnAttack(
    private val charges: Int
) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[AttackEvent.OnAttack::class] = ::onAttack
    }

    /**
     * The event's contents are never read, so every delivered OnAttack costs the same charges.
     */
    private fun onAttack(ctx: CharmEventContext, event: AttackEvent.OnAttack) {
        ctx.useCharges(charges)
    }

    override val properties: Map<String, Any>
        get() = propMap(::charges)
}
