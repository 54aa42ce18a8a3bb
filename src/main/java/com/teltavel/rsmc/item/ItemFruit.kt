/*
 * Implements a fruit item that, after its skill requirements pass and while the player holds
 * water, turns fruit and water into a liquid item. A "lastFruitJuice" cooldown event carries the
 * batch size, which rises with Herblore level. The server then converts as many as the inventory
 * allows.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import kotlin.math.min

class ItemFruit(properties: Properties, val requirements: SkillRequirements, private val fruitKit: FruitItemKit) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Failing requirements stops the use before the water check or cooldown.
        if(!requirements.checkAndNotify(player)) return stack.fail

        val inv = PlayerInventoryManager(player)
        val water = ItemLibrary.item_liquid_water.get().stack
        if(!inv.hasItem(water)) {
            return player.sendFailureMessage(stack, "info.fruit.need_water", world)
        }

        val event = player.useEventCooldown<JuiceFruitEvent>("lastFruitJuice") {
            val amt = 1 + (player.getRsmc().skills[Skills.HERBLORE].effectiveLevel/10) //increases amount by 1 for every 10 levels
            JuiceFruitEvent(player, fruitKit.harvest.stack, water, fruitKit.liquid.stack, amt, player.getRsmc().skills.getSkill(Skills.HERBLORE).getCooldown( 40))
        } ?: return stack.fail

        if(!world.isClientSide) {
            // The batch is capped by both stocks: 5 fruit, 3 water and an amount of 4 give 3.
            val trueAmt = min(min(inv.getCount(event.fruit), inv.getCount(event.water)), event.amount)
            requirements.applyAll(player, trueAmt)
            // Setting each stack's count makes the add and the two consumes move exactly trueAmt
            // items.
            event.result.count = trueAmt
            event.fruit.count = trueAmt
            event.water.count = trueAmt
            inv.addItem(event.result)
            inv.consumeItem(event.water)
            inv.consumeItem(event.fruit)
        }

        return stack.success
    }
}
