package com.teltavel.rsmc.library.itemgroup

import net.minecraft.core.NonNullList
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

/** A creative tab with a lazily built icon; [fill] adds stacks after the tab's own items. */
class RSMCItemGroup(
    label: String,
    private val icon: () -> ItemStack,
    private val fill: (NonNullList<ItemStack>) -> Unit,
) : CreativeModeTab(label) {
    /**
     * icon runs on every call, so the stack is built only when asked for, not when the tab is
     * made.
     */
    override fun m_6976_(): ItemStack = icon()

    /**
     * fill runs after super, so whatever it adds follows what super already put in the list.
     */
    override fun m_6151_(items: NonNullList<ItemStack>) {
        super.m_6151_(items)
        fill(items)
    }
}
