/*
 * Binds the equipment, spell book and prayer book menus to translation keys and container
 * constructors. NetworkHooks.openGui can then open them for a player with no block involved.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.container.ContainerSpellBook
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.MenuProvider
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu

/** Opens a player's own menu that belongs to no block. */
open class PlayerMenuProvider(
    private val title: String,
    private val create: (Int, Inventory) -> AbstractContainerMenu,
) : MenuProvider {
    /**
     * The title is treated as a translation key, not as literal text.
     */
    override fun getDisplayName(): Component = TranslatableComponent(title)
    /**
     * The player argument is not used. Only the window id and inventory reach the constructor.
     */
    override fun createMenu(windowId: Int, inventory: Inventory, player: Player) = create(windowId, inventory)
}

/**
 * These three objects differ only in title key and container constructor.
 */
object EquipmentContainerProvider : PlayerMenuProvider("gui.equipment", ::ContainerEquipment)

object SpellBookContainerProvider : PlayerMenuProvider("gui.spellbook", ::ContainerSpellBook)

object PrayerBookContainerProvider : PlayerMenuProvider("gui.prayerbook", ::ContainerPrayerBook)
