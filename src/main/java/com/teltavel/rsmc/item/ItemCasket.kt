/*
 * Casket item whose contents are chosen by a "casket" name stored in the stack tag. Using it on
 * the server rolls drops for that name, gives every drop to the player and consumes one casket.
 * The creative tab lists one casket per registered Caskets key. A name resolves first to that
 * casket's own drop pickers, and otherwise to a drop table with the same name.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.item.plugin.casket.Caskets
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.core.NonNullList
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemCasket(
    properties: Properties,
) : Item(properties) {

    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (this.allowedIn(group)) {
            // Each entry is a new casket stack tagged with one Caskets key, so every registered
            // casket shows in the tab.
            Caskets.keys.forEach { items.add(stack { m_41784_().putString("casket", it) }) }
        }
    }

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // The name check comes before the side check, so the failure path runs on client and
        // server alike.
        val drops = getDropPickers(stack) ?: return sendFailureMessage(player, stack, "info.casket.no_name", world)
        if (world.isClientSide) {
            return stack.success
        }
        // The player fills both entity slots of the context and supplies its own random source,
        // with the drop source set to CASKET.
        val items = DropTables.getDrops(
            DropTableContext.create(
                player,
                player,
                player.random,
                0F,
                DropSource.CASKET
            ),
            drops
        )
        val inv = PlayerInventoryManager(player)
        // All rolled stacks are added before one casket is taken from the held stack.
        items.forEach { inv.addItem(it) }
        inv.consumeItem(stack, 1)
        return stack.success
    }

    private fun getDropPickers(stack: ItemStack): List<DropPicker>? {
        // A stack with no tag has no name, so the casket cannot be opened.
        val name = stack.tag?.getString("casket")
            ?: return null
        // Casket definitions win. If none matches but a drop table has the name, one picker,
        // name.pick(1.0, 1), is used. If neither matches, the result is null.
        return Caskets[name]?.drops
            ?: DropTables[name]?.let { listOf(name.pick(1.0, 1)) }
    }

}
