/*
 * Stateless menu provider for the bank block; one shared object serves every player, because all
 * per-player data is looked up only when a menu is built.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.network.chat.Component
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

object BankContainerProvider : MenuProvider {
    override fun m_5446_(): Component {
        return ItemLibrary.block_bank.get().m_49954_()
    }

    override fun m_7208_(
        windowId: Int,
        inventory: Inventory,
        player: Player
    ): AbstractContainerMenu {
        // The bank store comes from the opening player's rsmc data, so each player sees their own
        // bank.
        return ContainerBank(windowId, inventory, player.rsmc.bank)
    }
}
