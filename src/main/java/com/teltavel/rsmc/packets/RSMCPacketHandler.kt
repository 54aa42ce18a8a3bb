/*
 * Owns the mod's single Forge SimpleChannel. register() must run before any send so that each
 * message class has its id and codec. A message's id is its position in handlers, so client and
 * server must list the classes in the same order. Every message goes through
 * GenericPacketHandler.handle, which picks the client or server hook.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.packets.discord.ItemStackDiscordMessage
import com.teltavel.rsmc.packets.exchange.PostNewOffer
import com.teltavel.rsmc.packets.explamp.ExpLampChooseSkillMessage
import com.teltavel.rsmc.packets.explamp.ExpLampOpenMenuMessage
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.prayer.SetPrayersActive
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.packets.spells.CastStandardSpellMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.packets.spells.SetSelectedSpellIndex
import com.teltavel.rsmc.packets.trading.ResetAcceptMessage
import com.teltavel.rsmc.trading.exchange.OpenSellOffer
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.PacketDistributor
import net.minecraftforge.network.simple.SimpleChannel

/**
 * The mod's one network channel; register() puts every message class on it.
 */
object RSMCPacketHandler {
    /**
     * Client and server accept each other only when both report exactly this string.
     */
    private const val VERSION = "1"

    /**
     * The three lambdas give the protocol version this side sends and the versions it accepts from
     * clients and from servers.
     */
    private val channel: SimpleChannel = NetworkRegistry.newSimpleChannel(
        ResourceLocation("rsmc", "main"), { VERSION }, { it == VERSION }, { it == VERSION }
    )

    /**
     * Inserting, removing or reordering an entry shifts the ids of every entry after it.
     */
    private val handlers: List<GenericPacketHandler<*>> = listOf(
        ExperienceMessage, SetExpMessage, SetCooldown, MobDataMessage, RSMCAllPlayerDataMessage,
        LevelScriptDataMessage, EntityScriptDataMessage, OpenEquipmentMessage, SetInjectDrops,
        SetSkillInternalBoost, SetSpecialEnergy, SetSpecialActive, TogglePVPMessage,
        ItemStackDiscordMessage, PostNewOffer, ExpLampOpenMenuMessage, ExpLampChooseSkillMessage,
        OpenPrayerBookMessage, SetPrayersActive,
        CastSpellMessage, CastStandardSpellMessage, OpenSpellBookMessage, SetSelectedSpellIndex,
        ResetAcceptMessage, OpenSellOffer,
    )

    fun register() {
        // The list index becomes the message's discriminator, so ids run from 0 upward.
        handlers.forEachIndexed { index, handler -> register(index, handler) }
    }

    /**
     * The generic T ties one handler's class, encoder and decoder together, which a star-projected
     * handler could not supply.
     */
    private fun <T : Any> register(index: Int, handler: GenericPacketHandler<T>) {
        channel.registerMessage(index, handler.getMessageClass(), handler::encode, handler::decode) { packet, context ->
            handler.handle(packet, context.get())
        }
    }

    /**
     * The target decides which players receive the message, for example those tracking an entity.
     */
    fun <T> send(target: PacketDistributor.PacketTarget, message: T) = channel.send(target, message)

    /**
     * Only the client side calls this to reach the server.
     */
    fun <T> sendToServer(message: T) = channel.sendToServer(message)
}
