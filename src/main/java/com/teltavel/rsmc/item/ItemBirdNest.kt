/*
 * Turns one bird nest into an empty nest plus one random seed. On the server it picks one of five
 * seed kits, draws a random entry from that kit, adds both stacks to the player's inventory, and
 * then consumes one nest from the held stack.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.provider.SeedProvider
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import kotlin.random.asKotlinRandom
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class ItemBirdNest(
    properties: Properties,
) : Item(properties) {

    companion object {
        /**
         * Every entry these kits can return is cast to SeedProvider in use, so each kit listed
         * here must hold only seed providers.
         */
        private val seedKits = arrayOf<KitSystem<*>>(
            ItemLibrary.Crop,
            ItemLibrary.Herb,
            ItemLibrary.Berry,
            ItemLibrary.Fruit,
            ItemLibrary.Wood,
        )
    }

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // The client returns success without changing anything, and all rolls and inventory
        // changes happen on the server.
        if (world.isClientSide) {
            return stack.success
        }
        // Each of the five kits is equally likely, drawn with the level's random source adapted to
        // Kotlin's Random.
        val kit = seedKits.random(world.random.asKotlinRandom())
        val nest = ItemLibrary.item_empty_nest.get().stack
        // Throws ClassCastException if the chosen kit returns an entry that is not a SeedProvider.
        val seed = (kit.getRandom(world.random) as SeedProvider).seed.stack
        val inv = PlayerInventoryManager(player)
        inv.addItem(nest)
        inv.addItem(seed)
        inv.consumeItem(stack, 1)
        return stack.success
    }

}
