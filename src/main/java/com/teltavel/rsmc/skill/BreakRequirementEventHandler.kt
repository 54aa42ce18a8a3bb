package com.teltavel.rsmc.skill

import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Breaking needs the held tool's and the block's requirements; the block's experience is given (Forge bus). */
object BreakRequirementEventHandler {
    @SubscribeEvent
    fun onBreak(event: BlockEvent.BreakEvent) {
        val player = event.player
        val tool = ToolRequirements[player.mainHandItem.item]
        val requirements = BreakRequirements[event.state.block.asItem()]
        if (tool?.checkAndNotify(player) == false || requirements?.checkAndNotify(player) == false) {
            event.isCanceled = true
            return
        }
        requirements?.applyAll(player)
    }
}
