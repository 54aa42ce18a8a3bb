package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityMultiInventory
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.item.ItemStack

/** A menu on a shared table showing the opening player's own slots of it. */
abstract class ContainerMultiInventory<T : TileEntityMultiInventory<*>>(
    type: MenuType<*>,
    windowId: Int,
    protected val playerInventory: Inventory,
    val tileEntity: T,
) : ContainerBase(type, windowId) {
    /** The opening player's slots of the table. */
    protected val inventory: Container = tileEntity.getInventory(playerInventory.f_35978_.m_142081_())

    /**
     * The split in moveStack follows the opening player's container, fetched once at construction,
     * not the whole table.
     */
    override val ownSlots get() = inventory.containerSize

    /** The progress of the opening player's work, from 0 to 1. */
    val progressFloat get() = tileEntity.getProgressFloat(playerInventory.f_35978_.m_142081_())

    override fun m_6875_(player: Player) = !tileEntity.m_58901_()

    override fun m_7648_(player: Player, index: Int): ItemStack = moveStack(index)
}
