/*
 * Shared helpers for the lunar spell scripts: curing poison, finding the living players and block
 * positions around the caster, sharing the caster's health, and swapping inventory items. convert
 * drives the item-making spells and shareHealth drives the healing ones.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.statuseffects.removeStatusEffect
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Removes poison. */
internal fun LivingEntity.curePoison() {
    // Both the vanilla effect and the mod's status effect named poison are removed.
    removeEffect(MobEffects.POISON)
    removeStatusEffect("poison")
}

/** Players within [radius] of the caster, the caster left out. */
internal fun SpellContext.nearbyPlayers(radius: Double): List<Player> =
    world.getEntitiesOfClass(Player::class.java, caster.boundingBox.inflate(radius)) { it != caster && it.isAlive }

/** Every block position within [radius] of the caster. */
internal fun SpellContext.nearbyBlocks(radius: Double): List<BlockPos> {
    // The radius is truncated, so 2.9 gives r = 2 and the cube spans 5 blocks on each side,
    // centred on the caster's block.
    val r = radius.toInt()
    val center = caster.blockPosition()
    // Immutable copies are kept because betweenClosed reuses a single mutable position while
    // iterating.
    return BlockPos.betweenClosed(center.offset(-r, -r, -r), center.offset(r, r, r)).map { it.immutable() }
}

/** Moves [percentage] of the caster's health to [targets], at most what they are missing. */
internal fun SpellContext.shareHealth(targets: List<LivingEntity>, percentage: Double): Boolean {
    // With no targets the spell fails and the caster loses nothing.
    if (targets.isEmpty()) return false
    // The share is split evenly: a caster at 20 health, percentage 0.5 and two targets gives 5
    // each.
    val share = caster.health * percentage / targets.size
    var given = 0f
    targets.forEach {
        // Each heal is capped by the target's missing health, so a target missing 2 gets only 2.
        val heal = minOf(share.toFloat(), it.maxHealth - it.health)
        it.heal(heal)
        given += heal
    }
    // The caster loses only what was actually healed, not the full percentage.
    caster.health = caster.health - given
    return true
}

/** Turns up to [max] of the player's items that [matches] into [result] each. */
internal fun SpellContext.convert(max: Int, matches: (ItemStack) -> Boolean, result: (ItemStack) -> ItemStack?): Boolean {
    val player = caster as? Player ?: return false
    val inventory = player.inventory
    // Counts how many more items may still be converted.
    var left = max
    for (i in 0 until inventory.containerSize) {
        if (left <= 0) break
        val stack = inventory.getItem(i)
        if (stack.isEmpty || !matches(stack)) continue
        // A null result leaves that stack untouched.
        val output = result(stack) ?: continue
        // Each consumed item adds one copy of output. A stack of 3 logs with PlankMake amount 4
        // gives three stacks of 4 planks.
        val count = minOf(left, stack.count)
        stack.shrink(count)
        left -= count
        repeat(count) { PlayerInventoryManager(player).addItem(output.copy()) }
    }
    // If left never changed, nothing was converted: the player sees a "nothing happens" message
    // and the cast fails.
    if (left == max) {
        player.sendMessage(TranslatableComponent("info.general.nothing_happens"), Util.NIL_UUID)
        return false
    }
    // Syncs the caster's data after the inventory change.
    player.getRsmc().sync(player)
    return true
}
