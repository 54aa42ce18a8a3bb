/*
 * Menu with no item slots for choosing prayers. prayers lists the current book's prayers, or
 * nothing if PrayerBooks has no such book. m_6366_ treats id as an index into that list, toggles
 * that prayer's name in the player's chosen set and calls sync.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.data.PrayerData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** The prayer book. */
class ContainerPrayerBook(windowId: Int, private val playerInventory: Inventory) : ContainerBase(ContainerLibrary.prayer_book, windowId) {
    override val ownSlots = 0

    val prayer: PrayerData get() = playerInventory.f_35978_.rsmc.prayer

    /** The prayers of the player's current book, in button order. */
    val prayers: List<Prayer> get() = PrayerBooks[prayer.book]?.prayers ?: emptyList()

    override fun m_6875_(player: Player) = true

    override fun m_7648_(player: Player, index: Int): ItemStack = ItemStack.f_41583_

    override fun m_6366_(player: Player, id: Int): Boolean {
        // An id outside 0 until prayers.size returns false and changes nothing.
        val name = prayers.getOrNull(id)?.name ?: return false
        // remove gives false when the name was absent, so one press adds a prayer and the next
        // press removes it.
        if (!prayer.prayers.remove(name)) prayer.prayers += name
        player.rsmc.sync(player)
        return true
    }
}
