/*
 * Passes Forge living-entity and player events to the variant stored in the acting entity's rsmc
 * data, and does nothing when no variant is set. Each handler filters the event first. Right
 * clicks count only for the main hand, and creative-mode players are ignored for block breaks,
 * placements and entity interactions. Update events reach the variant of every living entity.
 * Interactions are passed on only when the target is a living entity.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.event.entity.living.LivingDropsEvent
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object MobVariantEventHandler {
    @SubscribeEvent
    fun onUpdate(event: LivingUpdateEvent) {
        val entity = event.entityLiving
        entity.rsmc.variant?.onUpdate(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onRightClickBlock(event: PlayerInteractEvent.RightClickBlock) {
        // Forge fires this event once for each hand, so keeping only the main hand stops the
        // variant from handling one click twice.
        if (event.hand != InteractionHand.MAIN_HAND) {
            return
        }
        val entity = event.player
        entity.rsmc.variant?.onRightClickBlock(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onBreakBlock(event: BlockEvent.BreakEvent) {
        val entity = event.player
        if (entity.isCreative) {
            return
        }
        entity.rsmc.variant?.onBreakBlock(entity, entity.level, event)
    }

    @SubscribeEvent
    fun onBlockPlace(event: BlockEvent.EntityPlaceEvent) {
        val entity = event.entity

        // The variant is read from a LivingEntity, so placements by any other kind of entity are
        // ignored.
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

        // Targets that are not living entities, such as item frames, return here without reaching
        // the variant.
        val other = event.target as? LivingEntity ?: return
        entity.rsmc.variant?.onEntityInteract(entity, other, event.world, event)
    }

    @SubscribeEvent
    fun onEntityInteractSpecific(event: PlayerInteractEvent.EntityInteractSpecific) {
        val entity = event.player
        if (entity.isCreative) {
            return
        }

        val other = event.target as? LivingEntity ?: return
        entity.rsmc.variant?.onEntityInteractSpecific(entity, other, event.world, event)
    }

    /**
     * A killed entity's variant tables are rolled for its killer: into the killer's inventory when
     * it injects drops, otherwise dropped where the entity died.
     */
    @SubscribeEvent
    fun onDrops(event: LivingDropsEvent) {
        val entity = event.entityLiving
        // Drops are rolled only on the server, so items are never spawned or injected from the
        // client side.
        if (entity.level.isClientSide) return
        // An entity with no variant, or with an empty drop list, keeps its normal drops unchanged.
        val drops = entity.rsmc.variant?.drops?.takeIf { it.isNotEmpty() } ?: return
        // Only deaths whose damage source has a living entity attached get rolls, so environmental
        // deaths stop here.
        val killer = event.source.entity as? LivingEntity ?: return
        val context = DropTableContext.create(entity, killer, entity.random, 0f, DropSource.COMBAT)
        val items = DropTables.getDrops(context, drops)
        if (killer is Player && killer.rsmc.injectDrops) {
            val inv = PlayerInventoryManager(killer)
            items.forEach { inv.addItem(it) }
        } else {
            // Each stack becomes an ItemEntity at the dead entity's position and joins the event's
            // list, so it spawns along with the other drops.
            items.forEach { event.drops += ItemEntity(entity.level, entity.x, entity.y, entity.z, it) }
        }
    }
}
