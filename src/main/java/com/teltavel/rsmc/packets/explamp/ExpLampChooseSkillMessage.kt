/*
 * After the player picks a skill in a lamp's menu, the server finds a held lamp that lists that
 * skill and awards its experience through ItemExperienceLamp.addXP. The lamp's value and multiply
 * flag come from the stack's tag.
 */
package com.teltavel.rsmc.packets.explamp

import com.teltavel.rsmc.item.ItemExperienceLamp
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand

/** The player chose [skill] in a lamp's menu: the held lamp that lists it gives it its experience. */
class ExpLampChooseSkillMessage(val skill: String) {
    companion object : GenericPacketHandler<ExpLampChooseSkillMessage>() {
        override fun getMessageClass() = ExpLampChooseSkillMessage::class.java

        override fun encode(packet: ExpLampChooseSkillMessage, buffer: FriendlyByteBuf) {
            buffer.writeUtf(packet.skill)
        }

        override fun decode(buffer: FriendlyByteBuf) = ExpLampChooseSkillMessage(buffer.readUtf())

        override fun handleServer(packet: ExpLampChooseSkillMessage, player: ServerPlayer?) {
            if (player == null) return
            // An unknown skill name stops here.
            val skill = Skills[packet.skill] ?: return
            // InteractionHand.values() puts the main hand before the off hand, so a lamp in the
            // main hand wins when both match.
            val stack = InteractionHand.values().map(player::getItemInHand)
                .find { it.item is ItemExperienceLamp && it.tag?.let(ItemExperienceLamp::getSkillsList)?.contains(skill) == true } ?: return
            // find only matches stacks that have a tag, so the tag is present here.
            val tag = stack.tag!!
            // Missing "value" or "multiply" keys read as 0.0 and false.
            ItemExperienceLamp.addXP(stack, skill, tag.getDouble("value"), tag.getBoolean("multiply"), player)
        }
    }
}
