/*
 * Charm script that boosts herb cleaning and fruit juicing. Both events go through one shared
 * handler, which raises the yield and shortens the cooldown by the charm's power, then spends
 * charges.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.plugins.propMap
import kotlin.reflect.KMutableProperty0

class Cleaner(
	private val charges: Int,
	private val amountScale: Double,
	private val cooldownScale: Double,
) : CharmScript {
	override fun registerEvents(charm: Charm) {
		charm[CleanHerbEvent::class] = ::onHerbCleaned
		charm[JuiceFruitEvent::class] = ::onFruitJuiced
	}

	/**
	 * Takes property references so the same arithmetic can write back into the amount and cooldown
	 * of either event type.
	 */
	private fun onEvent(ctx: CharmEventContext, amount: KMutableProperty0<Int>, cooldown: KMutableProperty0<Long>) {
		// For example, amount 4, amountScale 0.5 and power 1 give 4 × 1.5 = 6; toInt truncates, so
		// 3 × 1.5 = 4.5 becomes 4.
		val power = ctx.power

		// increase amount based on power
		amount.set((amount.get() * (1 + amountScale * power)).toInt())

		// reduce cooldown based on power
		cooldown.set((cooldown.get() * (1 - cooldownScale * power)).toLong())

		// There is no cancellation check here, so every delivered event spends charges.
		ctx.useCharges(charges)
	}

	private fun onHerbCleaned(ctx: CharmEventContext, event: CleanHerbEvent) =
		onEvent(ctx, event::amount, event::cooldown)

	private fun onFruitJuiced(ctx: CharmEventContext, event: JuiceFruitEvent) =
		onEvent(ctx, event::amount, event::cooldown)

	override val properties: Map<String, Any>
		get() = propMap(
			::charges,
			::amountScale,
			::cooldownScale
		)
}
