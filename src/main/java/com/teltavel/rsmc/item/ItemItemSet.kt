/*
 * Packs a whole item set into one stack keyed by name. getItem writes the name into the "set" tag,
 * and the creative listing builds one such stack per ItemSets key. The display name reads the
 * set's displayName back, and use looks the name up in ItemSets again to hand out its items.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * A packed item set, named in the "set" tag: using it gives the set's items and uses it up.
 */
class ItemItemSet(properties: Properties) : Item(properties) {

    fun getItem(name: String): ItemStack = stack { orCreateTag.putString("set", name) }

    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        // One stack per ItemSets key, added only when allowedIn passes for the group.
        if (allowedIn(group)) ItemSets.keys.forEach { items.add(getItem(it)) }
    }

    /**
     * Falls back to super's name when the stack has no tag or its name matches no set.
     */
    override fun m_7626_(stack: ItemStack): Component =
        stack.tag?.getString("set")?.let { ItemSets[it] }?.displayName?.let { TextComponent(it) } ?: super.m_7626_(stack)

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // A missing tag or an unknown set name returns here with the failure message, on both
        // sides.
        val set = stack.tag?.getString("set")?.let { ItemSets[it] } ?: return player.sendFailureMessage(stack, "info.item_set.no_set", world)
        if (world.isClientSide) return stack.success
        val inv = PlayerInventoryManager(player)
        // Each item is copied, so the inventory receives new stacks rather than the set's own.
        set.items.forEach { inv.addItem(it.copy()) }
        inv.consumeItem(stack, 1)
        return stack.success
    }
}
