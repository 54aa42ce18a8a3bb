/*
 * The server tells a client to open the lamp skill-choice screen. The message carries a title key,
 * the lamp stack and the lamp's skills, which travel by name. The chosen skill comes back in
 * ExpLampChooseSkillMessage.
 */
package com.teltavel.rsmc.packets.explamp

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.screen.ScreenExpLamp
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.ItemStack

/** Tells the client to let the player choose which of the lamp's skills gets its experience. */
class ExpLampOpenMenuMessage(val title: String, val stack: ItemStack, val skills: List<SkillBase>) {
    companion object : GenericPacketHandler<ExpLampOpenMenuMessage>() {
        override fun getMessageClass() = ExpLampOpenMenuMessage::class.java

        override fun encode(packet: ExpLampOpenMenuMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.title)
            buffer.writeItem(packet.stack)
            buffer.writeInt(packet.skills.size)
            // Only skill names are sent, and the client looks them up again.
            packet.skills.forEach { buffer.writeUtf(it.name) }
        }

        override fun decode(buffer: FriendlyByteBuf): ExpLampOpenMenuMessage {
            val title = buffer.readUtf()
            val stack = buffer.readItem()
            // Names the client does not know are dropped, so three names with one unknown give a
            // list of two skills.
            val skills = List(buffer.readInt()) { buffer.readUtf() }.mapNotNull { Skills[it] }
            return ExpLampOpenMenuMessage(title, stack, skills)
        }

        override fun handleClient(packet: ExpLampOpenMenuMessage) {
            // The title is turned into a translatable, and the screen gets only the title and the
            // skills.
            Minecraft.m_91087_().m_91152_(ScreenExpLamp(TranslatableComponent(packet.title), packet.skills))
        }
    }
}
