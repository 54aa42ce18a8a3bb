package com.teltavel.rsmc.trading.exchange

import net.minecraft.core.NonNullList
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** Lists the stacks of an item that can be offered on the exchange. */
fun interface SubItemProvider {
    fun addSubItems(items: NonNullList<ItemStack>)
}

/**
 * The sub-item providers registered for an item; an item with none offers its creative-tab stacks.
 */
object SubItemProviders {
    private val providers = HashMap<Item, MutableList<SubItemProvider>>()

    fun register(item: Item, provider: SubItemProvider) {
        // Providers add up. Registering twice for an item keeps both.
        providers.getOrPut(item, ::mutableListOf) += provider
    }

    /**
     * An item without providers gets an empty list.
     */
    fun getProviders(item: Item): List<SubItemProvider> = providers[item] ?: emptyList()
}
