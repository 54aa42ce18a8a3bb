package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.PlayerKey
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCAllPlayerDataMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.EntityJoinWorldEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.network.PacketDistributor

/**
 * Sends a living entity's data to the clients when it joins a level (and, for a player, every
 * online player's data for the leaderboards), and carries a player's data over to its new body on
 * respawn.
 */
object RSMCDataEventHandler {
    @SubscribeEvent
    fun onJoin(event: EntityJoinWorldEvent) {
        val entity = event.entity as? LivingEntity ?: return
        entity.rsmc.sync(entity)
        if (entity is ServerPlayer) {
            // The joining player is appended. associate keeps one entry per uuid, so a duplicate
            // collapses to one.
            val players = entity.server.playerList.players.filterNot { it.isRemoved } + entity
            val data = HashMap(players.associate { PlayerKey(it.uuid) to it.rsmc })
            RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), RSMCAllPlayerDataMessage(data))
        }
    }

    @SubscribeEvent
    fun onClone(event: PlayerEvent.Clone) {
        val original = event.original
        // The old body's capabilities are invalidated once it is removed, so they are revived just
        // long enough to be written out.
        original.reviveCaps()
        val tag = CompoundTag()
        original.rsmc.writeToNBT(tag)
        original.invalidateCaps()
        // The data is copied on every clone, whether after death or not.
        event.player.rsmc.readFromNBT(tag)
    }
}
