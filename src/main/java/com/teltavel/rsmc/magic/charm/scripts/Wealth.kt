/*
 * Gives the charm's wearer a chance, scaled by power, to strip groomable drops and to raise luck
 * on casket, combat and pickpocket drop tables. registerEvents binds both handlers on the charm.
 * Each handler makes its own roll, and only the luck boost spends a charge.
 */
package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CreateDropTableContextEvent
import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.CharmEventContext
import com.teltavel.rsmc.magic.charm.CharmScript
import com.teltavel.rsmc.plugins.propMap
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent

class Wealth(val charges: Int, val threshold: Double, val luckIncrease: Float) : CharmScript {
    override fun registerEvents(charm: Charm) {
        charm[GroomDropsEvent::class] = ::onGroomDrops
        charm[CreateDropTableContextEvent::class] = ::onCreateDropContext
    }


    private fun onGroomDrops(context: CharmEventContext, event: GroomDropsEvent) {
        val wearer = context.entity

        // Passes when the roll is at most threshold times power. For example, 0.5 and 0.4 give
        // about a 20% chance.
        if (wearer.random.nextDouble() > threshold*context.power) return
        val removed = event.drops.removeAll { it.item.dropData.groom }
        // When nothing was removed, no message is sent and the context stays unmarked.
        if (!removed) return
        // Only notify once per drop context
        if (event.context.groomed) return

        wearer.sendMessage(TranslatableComponent("info.charm.wealth_drops"), Util.NIL_UUID)
        event.context.groomed = true
    }

    private fun onCreateDropContext(context: CharmEventContext, event: CreateDropTableContextEvent) {
        if(event.source != DropSource.CASKET && event.source != DropSource.COMBAT && event.source != DropSource.PICKPOCKET) return

        val wearer = context.entity
        if (wearer.random.nextDouble() > threshold*context.power) return

        // Luck gained scales with power: luckIncrease 2 at power 0.5 adds 1.
        event.luck += (luckIncrease * context.power).toFloat()
        context.useCharges(1)
    }


    override val properties: Map<String, Any>
        get() = propMap(
            ::charges,
            ::threshold,
            ::luckIncrease,
        )

}
