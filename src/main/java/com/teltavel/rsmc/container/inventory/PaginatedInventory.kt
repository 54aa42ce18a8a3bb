/*
 * Stores a large Container as fixed-size pages that are created lazily. page(index) appends empty
 * pages until that index exists. Each slot access splits a flat slot number into page slot /
 * pageSize and position slot % pageSize. currentPageView exposes the page chosen by currentPage as
 * a pageSize-slot Container, adding currentPage * pageSize before calling the outer methods.
 */
package com.teltavel.rsmc.container.inventory

import net.minecraft.world.Container
import net.minecraft.world.item.ItemStack

/** Slots kept in pages of pageSize. */
abstract class PaginatedInventory(private val pageSize: Int) : Container {
    val pageList = ArrayList<Array<ItemStack>>()

    var currentPage = 0
        set(value) {
            // Clamped to 0..getTotalPages() - 1. With 9 pages, 12 becomes 8 and -1 becomes 0.
            field = value.coerceIn(0, getTotalPages() - 1)
        }

    abstract fun getTotalPages(): Int

    private fun page(index: Int): Array<ItemStack> {
        // With pageSize 54, touching slot 200 creates pages up to index 3 (200 / 54), even if
        // pages 0 to 2 were never used.
        while (pageList.size <= index) pageList.add(Array(pageSize) { ItemStack.EMPTY })
        return pageList[index]
    }

    fun getCurrentPage(): Array<ItemStack> = page(currentPage)

    override fun getContainerSize() = getTotalPages() * pageSize

    /**
     * Pages never created count as empty, since only pageList is checked.
     */
    override fun isEmpty() = pageList.all { page -> page.all { it.isEmpty } }

    override fun getItem(slot: Int): ItemStack = page(slot / pageSize)[slot % pageSize]

    override fun setItem(slot: Int, stack: ItemStack) {
        page(slot / pageSize)[slot % pageSize] = stack
        setChanged()
    }

    override fun removeItem(slot: Int, amount: Int): ItemStack {
        val stack = getItem(slot)
        // split takes up to amount from the stack held in the page, so the page keeps the
        // remainder.
        if (stack.isEmpty || amount <= 0) return ItemStack.EMPTY
        val taken = stack.split(amount)
        setChanged()
        return taken
    }

    /**
     * The stack is read before the slot is emptied, and that earlier stack is returned.
     */
    override fun removeItemNoUpdate(slot: Int): ItemStack = getItem(slot).also { setItem(slot, ItemStack.EMPTY) }

    override fun clearContent() {
        // Drops every page. Later reads recreate them empty through page().
        pageList.clear()
        setChanged()
    }

    /**
     * Does nothing, so the setChanged calls above have no effect unless a subclass overrides this.
     */
    override fun setChanged() {}

    /** The current page as a container of its own, for a menu's slots. */
    val currentPageView: Container = object : Container {
        override fun getContainerSize() = pageSize
        override fun isEmpty() = getCurrentPage().all { it.isEmpty }
        // On page 2 with pageSize 54, view slot 5 is slot 2 * 54 + 5 = 113 of the whole inventory.
        override fun getItem(slot: Int) = this@PaginatedInventory.getItem(currentPage * pageSize + slot)
        override fun setItem(slot: Int, stack: ItemStack) = this@PaginatedInventory.setItem(currentPage * pageSize + slot, stack)
        override fun removeItem(slot: Int, amount: Int) = this@PaginatedInventory.removeItem(currentPage * pageSize + slot, amount)
        override fun removeItemNoUpdate(slot: Int) = this@PaginatedInventory.removeItemNoUpdate(currentPage * pageSize + slot)
        override fun getMaxStackSize() = this@PaginatedInventory.getMaxStackSize()
        override fun canPlaceItem(slot: Int, stack: ItemStack) = this@PaginatedInventory.canPlaceItem(currentPage * pageSize + slot, stack)
        override fun setChanged() = this@PaginatedInventory.setChanged()
        // Empties only the current page's stacks, unlike the outer clearContent, which drops all
        // pages.
        override fun clearContent() = getCurrentPage().fill(ItemStack.EMPTY)
    }
}
