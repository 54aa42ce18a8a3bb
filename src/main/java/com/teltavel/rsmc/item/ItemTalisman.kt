/*
 * Points the player toward the nearest ruins for this talisman's rune. On the server, use asks
 * RuinsLocator for the closest ruins from the player's block position and sends a translated
 * compass word. The client only returns success.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import kotlin.math.abs

/**
 * A talisman of [kit]'s rune: using it tells the direction of the nearest ruins of that rune's
 * altar.
 */
class ItemTalisman(val kit: RuneItemKit) : Item(getProps(ItemGroups.runecrafting)) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        if (world.isClientSide) return stack.success
        val pos = player.blockPosition()
        val ruins = RuinsLocator.findNearestRuins(kit, world, pos)
            ?: return player.sendFailureMessage(stack, "info.talisman.no_ruins", world)
        // These are offsets from the player to the ruins; the branches below read positive x as
        // east and positive z as south.
        val dx = ruins.x - pos.x
        val dz = ruins.z - pos.z
        // The larger axis wins, and ties go to north or south. For example, dx = 10 and dz = -30
        // gives north, dx = 5 and dz = 5 gives south, and dx = dz = 0 gives north.
        val direction = if (abs(dx) > abs(dz)) (if (dx > 0) "east" else "west") else (if (dz > 0) "south" else "north")
        // The direction word is itself a translation key, nested as the argument of the message.
        player.sendMessage(TranslatableComponent("info.talisman.direction", TranslatableComponent("info.direction.$direction")), net.minecraft.Util.NIL_UUID)
        return stack.success
    }
}
