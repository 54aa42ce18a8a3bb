/*
 * Asks the server to open the equipment screen for the sending player. The message has no payload,
 * so one shared object serves as every instance.
 */
package com.teltavel.rsmc.packets

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraftforge.network.NetworkHooks

object OpenEquipmentMessage : GenericPacketHandler<OpenEquipmentMessage>() {

    private val messageClass = OpenEquipmentMessage::class.java
    override fun getMessageClass(): Class<OpenEquipmentMessage> { return messageClass }

    override fun encode(packet: OpenEquipmentMessage, buffer: FriendlyByteBuf) {
        //NOOP
    }

    override fun decode(buffer: FriendlyByteBuf): OpenEquipmentMessage {
        // Nothing was written, so nothing is read and the singleton is returned.
        return this
    }

    override fun handleServer(packet: OpenEquipmentMessage, player: ServerPlayer?) {
        if(player == null) return
        NetworkHooks.openGui(player, EquipmentContainerProvider)
    }

}
