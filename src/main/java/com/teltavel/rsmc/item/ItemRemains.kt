/*
 * Keeps Prayer data per stack in its tag. getItem writes the experience, colour and source
 * creature. The display name joins the creature's description with the item's own name, and use
 * buries one item on the server for Prayer XP.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.getDoubleOrNull
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.registries.ForgeRegistries

/**
 * Bones or ashes: a stack carries the Prayer XP it gives ("exp"), its colour ("color") and the
 * creature it came from ("entity"). Using it buries one for that XP.
 */
class ItemRemains(properties: Properties, private val name: Component) : Item(properties) {

    fun getItem(exp: Double, entity: EntityType<*>, color: Int): ItemStack = stack {
        orCreateTag.putDouble("exp", exp)
        orCreateTag.putInt("color", color)
        orCreateTag.putString("entity", entity.registryName.toString())
    }

    /**
     * Shows name alone when the tag has no entity id or getValue returns null for it. Otherwise
     * the item.rsmc.remains translation gets the creature description and name as its two
     * arguments.
     */
    override fun m_7626_(stack: ItemStack): Component =
        stack.tag?.getString("entity")?.takeIf { it.isNotEmpty() }
            ?.let { ForgeRegistries.ENTITIES.getValue(ResourceLocation(it)) }
            ?.let { TranslatableComponent("item.rsmc.remains", it.description, name) } ?: name

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // The client only reports success; the XP and the consumption happen on the server.
        if (world.isClientSide) return stack.success
        // A stack without an "exp" double gives 1.0 XP.
        player.getRsmc().skills[Skills.PRAYER].addXP(stack.tag?.getDoubleOrNull("exp") ?: 1.0, player)
        // Exactly one item is used per use, whatever the stack size.
        PlayerInventoryManager(player).consumeItem(stack, 1)
        return stack.success
    }
}
