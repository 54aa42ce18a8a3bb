/*
 * Helpers for Minecraft containers and Forge item handlers. They save and load slot contents as an
 * "Items" NBT list, lay out player and grid slots in menus, and provide small stack and tag
 * utilities. write and read share one layout: each non-empty slot becomes a compound holding its
 * "Slot" index. Counts too large for a byte go into the stack's own tag under "Count", and read
 * moves them back.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.slots.SlotLambda
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.Tag
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack
import net.minecraftforge.items.IItemHandler

fun Container.write(nbt: CompoundTag) {
    write(this, nbt, this.containerSize) { inv, i -> inv.getItem(i) }
}

fun IItemHandler.write(nbt: CompoundTag) {
    write(this, nbt, this.slots) { inv, i -> inv.getStackInSlot(i) }
}

/**
 * Both public write overloads pass a slot count and a getter, so one loop serves either container
 * type.
 */
private fun <T> write(inv: T, nbt: CompoundTag, size: Int, getStackInSlot: (inv: T, i: Int) -> ItemStack) {
    val list: ListTag = ListTag()

    for(i in 0 until size) {
        val item = getStackInSlot(inv, i)
        if (!item.isEmpty) {
            val itemNBT = CompoundTag()
            itemNBT.putInt("Slot", i)
            // Counts above a byte's range are kept in the stack's tag under "Count", where read looks.
            (if (item.count > Byte.MAX_VALUE) item.copy().apply { orCreateTag.putInt("Count", count); count = 1 } else item).save(itemNBT)
            list.add(itemNBT)
        }
    }

    // When every slot is empty, the "Items" key is left out entirely, and read then finds an empty
    // list.
    if (!list.isEmpty()) {
        nbt.put("Items", list)
    }
}

const val SLOT_SIZE = 18

/**
 * Adds the 27 main inventory slots (indices 9–35) as three rows of nine, then the hotbar (0–8) 58
 * px below the first row, with SLOT_SIZE spacing.
 */
fun addPlayerSlots(playerInventory: Inventory, xOffset: Int, yOffset: Int, addSlot: (Slot) -> Slot) {
    for (j in 0..2) {
        for (i in 0..8) {
            addSlot(Slot(playerInventory, 9 + i + j * 9, xOffset + i * SLOT_SIZE, yOffset + j * SLOT_SIZE))
        }
    }

    for (i in 0..8) {
        addSlot(Slot(playerInventory, i, xOffset + i * SLOT_SIZE, yOffset + 58))
    }
}

fun addGridSlots(inventory: Container, gridSize: Int, addSlot: (Slot) -> Slot, handler: () -> Unit) {
    for (i in 0 until gridSize) {
        for (j in 0 until gridSize) {
            // Indices run row by row: row i, column j is i*gridSize+j. For example, index 5 in a
            // 3x3 grid is row 1, column 2, drawn at x=70, y=35.
            addSlot(SlotLambda(inventory, i * gridSize + j, 34 + j * SLOT_SIZE, 17 + i * SLOT_SIZE, handler, null, null))
        }
    }
}

fun Container.removeStackFromSlot(index: Int) : ItemStack {
    val removed = this.getItem(index)
    this.setItem(index, ItemStack.EMPTY)
    return removed
}

fun Container.read(nbt: CompoundTag) {
    read(this, nbt, this.containerSize) { inv, i, stack -> inv.setItem(i, stack) }
}

fun IItemHandler.read(nbt: CompoundTag) {
    read(this, nbt, this.slots) { inv, i, stack -> inv.insertItem(i, stack, false) }
}

private fun <T> read(inv: T, nbt: CompoundTag, size: Int, putStack: (inv: T, i: Int, stack: ItemStack) -> Unit) {
    val list = nbt.getList("Items", Tag.TAG_COMPOUND.toInt())

    for (node in list.map { it as CompoundTag }) {
        val slot = node.getInt("Slot")

        // Entries whose slot index is outside the target's size are skipped.
        if (slot >= 0 && slot < size) {
            // The real count may be kept in the stack's tag under "Count"
            val stack = ItemStack.of(node)
            stack.count = stack.tag?.takeIf { it.contains("Count") }?.getInt("Count") ?: stack.count
            stack.tag?.remove("Count")
            // Drops the tag when "Count" was its only key, so a stack saved with no other tag data
            // loads without a tag.
            if (stack.tag?.isEmpty == true) stack.tag = null
            putStack(inv, slot, stack)
        }
    }
}

fun CompoundTag.withoutTags(keys: Array<String>): CompoundTag? {
    // Returns the same tag object, not a copy, when there is nothing to remove. It returns null
    // when removing the keys leaves the tag empty.
    if (keys.isEmpty()) return this
    if (keys.all { !this.contains(it) }) return this
    val tag = this.copy()
    keys.forEach { tag.remove(it) }
    return if(tag.isEmpty) null else tag
}

fun IItemHandler.getItems() = (0.until(this.slots)).map { this.getStackInSlot(it) }
