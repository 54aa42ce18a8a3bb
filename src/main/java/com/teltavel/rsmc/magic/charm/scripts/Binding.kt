/*
 * Charm script that shortens the cooldown of an essence-binding action in proportion to the
 * charm's power, and spends a fixed number of charges each time it applies.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.event.skill.BindEssenceEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.plugins.propMap

class Binding(
	private val charges: Int,
	private val amountScale: Double,
	private val cooldownScale: Double,
) : CharmScript {
	override fun registerEvents(charm: Charm) {
		charm[BindEssenceEvent::class] = ::onBindEssence
	}

	private fun onBindEssence(ctx: CharmEventContext, event: BindEssenceEvent) {
		// Canceled binds keep their cooldown and cost no charges.
		if (event.isCanceled) {
			return
		}

		// For example, cooldown 1000, cooldownScale 0.2 and power 1.5 give 1000 × 0.7 = 700, and
		// toLong drops any fraction.
		val power = ctx.power

		// reduce cooldown based on power
		event.cooldown = (event.cooldown * (1 - cooldownScale * power)).toLong()

		ctx.useCharges(charges)
	}

	override val properties: Map<String, Any>
		get() = propMap(
			::charges,
			::amountScale,
			::cooldownScale
		)
}
