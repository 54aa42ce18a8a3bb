package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.ChatFormatting
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Lists the skill levels an item needs to be equipped: green when the viewing player has them,
 * red when not.
 */
object ToolTipEventHandler {
    @SubscribeEvent
    fun onTooltip(event: ItemTooltipEvent) {
        val stack = event.itemStack
        val requirements = stack.getEquipmentDetails()?.getEquipRequirements(stack) ?: return
        val player = event.player
        for (requirement in requirements) {
            // With no player, every requirement shows red.
            val met = player != null && requirement.canAccess(player)
            // failureText is shown for met requirements too; only the colour differs.
            event.toolTip.add(requirement.failureText.copy().withStyle(if (met) ChatFormatting.GREEN else ChatFormatting.RED))
        }
    }
}
