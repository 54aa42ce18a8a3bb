package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Forwards Forge entity events to the variant attached to the acting entity; entities without a
 * variant are ignored.
 */
object MobVariantEventHandler {
    @SubscribeEvent
    fun onUpdate(event: LivingUpdateEvent) {
        val entity = event.entityLiving
        entity.rsmc.variant?.onUpdate(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onRightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        // Right-click fires once per hand, so only the main hand is passed on to keep the variant
        // from running twice per click.
        if (event.hand != InteractionHand.MAIN_HAND) {
            return
        }
        val entity = event.player
        entity.rsmc.variant?.onRightClickBlock(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onBreakBlock(event: BlockEvent.BreakEvent) {
        val entity = event.player
        // Creative players skip variant handling when breaking blocks, placing blocks or
        // interacting with entities.
        if (entity.isCreative) {
            return
        }
        entity.rsmc.variant?.onBreakBlock(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onBlockPlace(event: BlockEvent.EntityPlaceEvent) {
        val entity = event.entity

        // Placement can be done by non-living entities, which carry no rsmc data, so they are
        // skipped.
        if (entity !is LivingEntity) {
            return
        }

        if (entity is Player && entity.isCreative) {
            return
        }
        entity.rsmc.variant?.onPlaceBlock(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onEntityInteract(event: PlayerInteractEvent.EntityInteract) {
        val entity = event.player
        if (entity.isCreative) {
            return
        }

        // The clicked target, passed to the variant as the second entity.
        val other = event.entityLiving
        entity.rsmc.variant?.onEntityInteract(entity, other, event.world, event)
    }

    @SubscribeEvent
    fun onEntityInteractSpecific(event: PlayerInteractEvent.EntityInteractSpecific) {
        val entity = event.player
        if (entity.isCreative) {
            return
        }

        val other = event.entityLiving
        entity.rsmc.variant?.onEntityInteractSpecific(entity, other, event.world, event)
    }
}
