package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.bank.ContainerBank.Companion.PAGE_SIZE
import net.minecraft.nbt.CompoundTag

/** A player's bank. */
class InventoryBank : PaginatedInventory(PAGE_SIZE) {
    /**
     * Nine pages of 54 give 486 slots.
     */
    override fun getTotalPages() = PAGES

    override fun getMaxStackSize() = Int.MAX_VALUE - 1

    fun write(nbt: CompoundTag) = (this as net.minecraft.world.Container).write(nbt)

    /** Replaces the whole bank with what the tag holds. */
    fun read(nbt: CompoundTag) {
        // Pages are cleared first, so pages missing from the tag come back empty.
        pageList.clear()
        (this as net.minecraft.world.Container).read(nbt)
    }

    companion object {
        const val PAGES = 9
    }
}
