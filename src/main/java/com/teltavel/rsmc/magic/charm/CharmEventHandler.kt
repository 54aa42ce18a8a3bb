package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.item.getCharm
import com.teltavel.rsmc.skill.combat.CombatCalculator
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Gives each mod event of an entity to the charms on the equipment it wears (Forge bus). */
object CharmEventHandler {
    @SubscribeEvent
    fun onEvent(event: RSMCEntityEvent) {
        val entity = event.entity
        // Every worn stack with a charm gets the event, and stacks without one are skipped.
        CombatCalculator.getEquipment(entity, true).forEach { stack ->
            stack.getCharm()?.handle(entity, stack, event)
        }
    }
}
