package com.teltavel.rsmc.skill

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import net.minecraft.world.item.AxeItem
import net.minecraft.world.item.PickaxeItem
import net.minecraft.world.item.TieredItem
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Breaking needs the held tool's and the block's requirements; the block's experience is given (Forge bus). */
object BreakRequirementEventHandler {
    @SubscribeEvent
    fun onBreak(event: BlockEvent.BreakEvent) {
        val player = event.player
        val tool = ToolRequirements[player.mainHandItem.item]
        val requirements = BreakRequirements[event.state.block.asItem()]
        // Comparing with false lets a missing tool or block entry pass. The || means a failed tool
        // check skips the block's check and its message.
        if (tool?.checkAndNotify(player) == false || requirements?.checkAndNotify(player) == false) {
            event.isCanceled = true
            return
        }
        // Experience is given only when the break is allowed.
        requirements?.applyAll(player)
    }

    /** The break event comes on the server only, where checkAndNotify tells nothing: hitting the block (both sides) tells the player. */
    @SubscribeEvent
    fun onLeftClickBlock(event: PlayerInteractEvent.LeftClickBlock) {
        val player = event.player
        ToolRequirements[player.mainHandItem.item]?.checkAndNotify(player)
        BreakRequirements[event.world.getBlockState(event.pos).block.asItem()]?.checkAndNotify(player)
    }

    /** A block's harvest tool lets a tool of its type and at least its tier level harvest it. */
    @SubscribeEvent
    fun onHarvestCheck(event: PlayerEvent.HarvestCheck) {
        val need = event.targetBlock.block.harvestTool ?: return
        val tool = event.player.mainHandItem.item as? TieredItem ?: return
        val type = when (tool) { is PickaxeItem -> HarvestTool.Type.PICKAXE; is AxeItem -> HarvestTool.Type.AXE; else -> return }
        // This only ever allows harvesting; other tools and lower tiers leave the event's answer
        // as it was.
        if (type == need.type && tool.tier.level >= need.level) event.setCanHarvest(true)
    }
}
