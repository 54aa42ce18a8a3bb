package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.areItemStacksEqual
import net.minecraft.Util
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import java.util.UUID
import kotlin.math.min

/**
 * The item exchange: players post buy and sell offers of an item at a price each. A buy offer
 * holds its gold and a sell offer its items until they meet an offer of the other kind at a price
 * both accept (the seller's); what a trade gives is kept for its owner until collected.
 */
object ItemExchange {
    /**
     * count is the part not yet traded. coins is the price of one item.
     */
    class Offer(val owner: UUID, val item: ItemStack, var count: Int, val coins: Int, val type: ExchangeType)

    val offers = mutableListOf<Offer>()

    private val pendingItems = HashMap<UUID, MutableList<ItemStack>>()
    private val pendingGold = HashMap<UUID, Int>()

    fun getOffers(owner: UUID) = offers.filter { it.owner == owner }

    fun postOffer(player: ServerPlayer, item: ItemStack, count: Int, coins: Int, type: ExchangeType) {
        // Empty items, counts of zero or less and negative prices are dropped without a message.
        if (item.isEmpty || count <= 0 || coins < 0) return
        // Offers always hold a single item, and count carries the amount.
        val one = item.copy().also { it.count = 1 }
        when (type) {
            ExchangeType.BUY -> {
                // The whole offer is paid up front: 5 at 20 each holds 100.
                if (player.rsmc.goldPieces < count * coins) return player.info("info.exchange.not_enough_gold")
                player.rsmc.addGoldPieces(player, -count * coins)
            }
            ExchangeType.SELL -> {
                val menu = player.containerMenu as? ContainerSellOffer
                // A sell offer takes from the open offer slot when it holds enough of the same
                // item, otherwise from the inventory.
                if (menu != null && areItemStacksEqual(menu.offered, one) && menu.offered.count >= count) {
                    menu.offered.shrink(count)
                } else {
                    val inv = PlayerInventoryManager(player)
                    if (inv.getCount(one) < count) return player.info("info.exchange.not_enough_items")
                    inv.consumeItem(one, count)
                }
            }
        }
        val offer = Offer(player.uuid, one, count, coins, type)
        // Matching comes before listing, so a fully traded offer is never listed.
        match(offer)
        if (offer.count > 0) offers += offer
        player.info("info.exchange.offer_posted")
        // Collect at once, so the poster receives what this post traded and any price difference.
        collect(player)
    }

    private fun match(offer: Offer) {
        // A buyer meets sells at or under its price, cheapest first. A seller meets buys at or
        // over its price, highest first.
        val candidates = offers.filter {
            it.type != offer.type && areItemStacksEqual(it.item, offer.item) &&
                (if (offer.type == ExchangeType.BUY) it.coins <= offer.coins else it.coins >= offer.coins)
        }.sortedBy { if (offer.type == ExchangeType.BUY) it.coins else -it.coins }
        for (other in candidates) {
            if (offer.count <= 0) break
            val (buy, sell) = if (offer.type == ExchangeType.BUY) offer to other else other to offer
            // Buy 10 at 50 against sell 4 at 30: 4 trade, the seller gets 120, the buyer 80 back,
            // and 6 stay wanted.
            val traded = min(buy.count, sell.count)
            buy.count -= traded
            sell.count -= traded
            pendingItems.getOrPut(buy.owner, ::mutableListOf) += buy.item.copy().also { it.count = traded }
            pendingGold.merge(sell.owner, traded * sell.coins, Int::plus)
            // The buyer held its own price; the difference to the seller's goes back.
            pendingGold.merge(buy.owner, traded * (buy.coins - sell.coins), Int::plus)
            // Used-up standing offers leave the list. The new offer is listed by postOffer only if
            // some is left.
            if (other.count <= 0) offers -= other
        }
    }

    /** Gives [player] what their trades made. */
    fun collect(player: ServerPlayer) {
        // A zero gold total changes nothing.
        pendingGold.remove(player.uuid)?.takeIf { it != 0 }?.let { player.rsmc.addGoldPieces(player, it) }
        val inv = PlayerInventoryManager(player)
        pendingItems.remove(player.uuid)?.forEach { inv.addItem(it) }
    }

    private fun ServerPlayer.info(key: String) = sendMessage(TranslatableComponent(key), Util.NIL_UUID)

    object Screens {
        /** The exchange's first screen: the player's offers, and new buy or sell offers. */
        val yourOffers: Screen get() = ScreenItemExchangeOffers(TranslatableComponent("gui.exchange.offers"))
    }
}
