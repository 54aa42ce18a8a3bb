package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * A spell tablet: using it casts the spell named in its "spell" tag without runes, and uses up one
 * tablet when the cast goes through.
 */
class ItemSpellTablet(properties: Properties) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        val spell = stack.tag?.getString("spell")?.let { MagicSpells[it] }
        // With no spell tag, requirements are skipped and useSpellTablet receives null.
        if (spell?.requirements?.checkAndNotify(player) == false || !MagicUtils.useSpellTablet(player, spell)) return stack.fail
        // A tablet is used up only on the server and only when f_35937_ is not set.
        if (!world.isClientSide && !player.abilities.f_35937_) PlayerInventoryManager(player).consumeItem(stack, 1)
        return stack.success
    }
}
