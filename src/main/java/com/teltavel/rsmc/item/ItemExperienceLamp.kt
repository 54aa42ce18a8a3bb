/*
 * Implements an experience lamp item whose NBT holds a "value" amount, a "multiply" flag and an
 * optional "skills" list of skill names. The tooltip and the use action both read the skills
 * through getSkillsList. On the server, a lamp that names exactly one skill grants its experience
 * right away through addXP. Any other skill count sends a packet to the player with the lamp stack
 * and its skill list.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.explamp.ExpLampOpenMenuMessage
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.getDoubleOrNull
import com.teltavel.rsmc.util.getListOrNull
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.StringTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraftforge.network.PacketDistributor
import kotlin.math.max

class ItemExperienceLamp(properties: Properties) : Item(properties) {

    override fun appendHoverText(stack: ItemStack, level: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        val tag = stack.tag ?: return
        // A truthy "multiply" flag switches the tooltip key, so the same number reads as a
        // per-level multiplier instead of a flat amount.
        val key = if (tag.getBoolean("multiply")) "multiply" else "experience"

        // A missing "value" key reads as 0 here, so an untagged amount still shows as 0.00.
        tooltip.add(TranslatableComponent("tooltip.lamp.$key", String.format("%.2f", tag.getDouble("value"))))

        val skills = getSkillsList(tag)
        // Any count other than one falls to the optional text, including an empty list left when
        // no stored names resolve.
        tooltip.add(if(skills.size == 1) TranslatableComponent("tooltip.lamp.skill", skills.first().displayName) else TranslatableComponent("tooltip.lamp.optional"))
    }

    override fun use(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Nothing is granted or consumed on the client; only the server copy of the call acts.
        if (level.isClientSide)
            return stack.success

        val tag = stack.tag?: return stack.success
        // A lamp without a numeric "value" does nothing but still reports success.
        val experience = tag.getDoubleOrNull("value") ?: return stack.success
        val skills = getSkillsList(tag)
        val multiply = tag.getBoolean("multiply")

        if(skills.size == 1) {
            addXP(stack, skills.first(), experience, multiply, player)
        } else
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player as ServerPlayer }, ExpLampOpenMenuMessage(stack.descriptionId, stack, skills))

        return stack.success
    }

    companion object {
        /** Gives the lamp's [experience] to [skillBase] and uses one lamp of [stack] up. */
        fun addXP(stack: ItemStack, skillBase: SkillBase, experience: Double, multiply: Boolean, player: Player) {
            val skill = player.getRsmc().skills.get(skillBase)
            // With multiply set, the amount scales with the current level, floored at 1: value 2.5
            // at level 10 gives 25, and at level 0 gives 2.5.
            skill.addXP(if (multiply) experience * max(skill.currentLevel, 1) else experience, player)
            val inv = PlayerInventoryManager(player)
            inv.consumeItem(stack, 1)
        }

        fun getSkillsList(tag: CompoundTag): List<SkillBase> {
            // Entries that are not strings or name no known skill are dropped. Only a missing
            // "skills" list falls back to every skill, so a present but empty list yields none.
            return (tag.getListOrNull("skills")?.mapNotNull { (it as? StringTag)?.asString.let { s -> if (s != null) Skills.get(s) else null } }) ?: Skills.toList()
        }
    }
}
