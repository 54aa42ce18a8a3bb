/*
 * Handles a player's interaction with a living creature. The handler looks up a pickpocket first
 * by type, profession and custom name, then by type and profession with a null name. Only when one
 * matches does it take over the interaction. A per-player cooldown event gates the attempt, and
 * only the server side runs it.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.PickpocketEvent
import com.teltavel.rsmc.item.useEventCooldown
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.npc.VillagerDataHolder
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Pickpocketing in play (Forge bus): a player's interaction with a creature that has a
 * pickpocket (by type, profession and name, or type and profession) picks its pocket, once the
 * PickpocketEvent's cooldown allows.
 */
object PickpocketHandler {

    @SubscribeEvent
    fun onEntityInteract(event: PlayerInteractEvent.EntityInteract) {
        val player = event.player
        val target = event.target as? LivingEntity ?: return
        // Forge fires this event once per hand, so keeping only the main hand stops one click from
        // being handled twice.
        if (event.hand != InteractionHand.MAIN_HAND) return
        // Creatures that are not villagers use VillagerProfession.NONE, so their pickpockets must
        // be keyed with that profession.
        val profession = (target as? VillagerDataHolder)?.villagerData?.profession ?: VillagerProfession.NONE
        val pickpocket = target.customName?.let { Pickpockets.getByKey(listOf(target.type, profession, it.string)) }
            ?: Pickpockets.getByKey(listOf(target.type, profession, null)) ?: return
        // The event is cancelled with SUCCESS before the cooldown check, so a click still on
        // cooldown never falls through to the creature's normal interaction.
        event.isCanceled = true
        event.cancellationResult = InteractionResult.SUCCESS
        // The cooldown comes from the Thieving skill's getCooldown(40); a null result from
        // useEventCooldown stops the attempt here.
        player.useEventCooldown<PickpocketEvent>("lastPickpocket") {
            PickpocketEvent(player, target, player.getRsmc().skills.getSkill(Skills.THIEVING).getCooldown(40))
        } ?: return
        // Both sides cancel the event, but only the server performs the pickpocket.
        if (!player.level.isClientSide) pickpocket.doPickpocket(player, target)
    }
}
