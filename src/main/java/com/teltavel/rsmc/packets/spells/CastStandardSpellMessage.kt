/*
 * The server tells clients to show a cast spell at its caster: the spell's sound and particles,
 * looked up by spell name.
 */
package com.teltavel.rsmc.packets.spells

import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf

/** Shows a cast spell without a projectile at its caster: sound and particles. */
class CastStandardSpellMessage(private val spellName: String, private val casterId: Int) {
    companion object : GenericPacketHandler<CastStandardSpellMessage>() {
        override fun getMessageClass() = CastStandardSpellMessage::class.java

        override fun encode(packet: CastStandardSpellMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.spellName)
            buffer.writeInt(packet.casterId)
        }

        override fun decode(buffer: FriendlyByteBuf) = CastStandardSpellMessage(buffer.readUtf(), buffer.readInt())

        override fun handleClient(packet: CastStandardSpellMessage) {
            val level = Minecraft.getInstance().level ?: return
            // Any missing level, entity or spell drops the packet.
            val caster = level.getEntity(packet.casterId) ?: return
            val spell = MagicSpells.get(packet.spellName) ?: return
            // The sound plays at the caster's feet position, using the level's random source.
            spell.tryPlaySound(level, caster.x, caster.y, caster.z, level.f_46441_)
            // The particles appear at half eye height. An eye height of 1.62 puts them 0.81 above
            // the feet.
            spell.doParticleEffect(level, caster.x, caster.y + caster.eyeHeight / 2, caster.z)
        }
    }
}
