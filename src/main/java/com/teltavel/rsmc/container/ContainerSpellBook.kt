/*
 * Menu with no item slots for binding spells. m_6366_ treats id as an index into
 * MagicSpells.allItems and gathers every reason the player cannot use that spell. Each reason is
 * sent to the player. Only when there are none is the spell bound to the spell book's selected
 * index and sync called.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.data.SpellBookManager
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellContext
import net.minecraft.Util
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** The spell book. */
class ContainerSpellBook(windowId: Int, private val playerInventory: Inventory) : ContainerBase(ContainerLibrary.spell_book, windowId) {
    override val ownSlots = 0

    val spellBook: SpellBookManager get() = playerInventory.f_35978_.rsmc.spellBook

    override fun m_6875_(player: Player) = true

    override fun m_7648_(player: Player, index: Int): ItemStack = ItemStack.f_41583_

    override fun m_6366_(player: Player, id: Int): Boolean {
        // The list is rebuilt on each call, and its order decides which id means which spell. An
        // out-of-range id returns false.
        val spell = MagicSpells.allItems.toList().getOrNull(id) ?: return false
        // The failures join the spell's own messages for this player and level with the failure
        // text of each requirement the player cannot access.
        val failures = spell.getFailureMessages(SpellContext(player, player.f_19853_)) +
            spell.requirements.filter { !it.canAccess(player) }.map { it.failureText }
        failures.forEach { player.m_6352_(it, Util.f_137441_) }
        if (failures.isNotEmpty()) return false
        spellBook.bind(spellBook.selectedSpellIndex, spell)
        player.rsmc.sync(player)
        return true
    }
}
