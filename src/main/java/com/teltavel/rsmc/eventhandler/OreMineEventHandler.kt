/*
 * When a player's block drops are cleaned, the ore stacks among them are multiplied by spending
 * stone spirits from that player's inventory. Each ore kit sets how many spirits one extra item
 * costs. A local counter tracks the spending, and the total is removed from the inventory once at
 * the end.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.event.CleanDropsEvent
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraftforge.eventbus.api.SubscribeEvent
import kotlin.math.min

object OreMineEventHandler {
    @SubscribeEvent
    fun onDropClean(event: CleanDropsEvent) {
        if (event.context.source != DropSource.BLOCK) return

        val player = event.entityLiving as? Player ?: return

        val inv = PlayerInventoryManager(player)

        // find ores in drop list
        val oreStacks = event.items.filter { ItemLibrary.Ore.isOre(it.item) }
        if (oreStacks.isEmpty()) return

        val stoneSpirit = ItemLibrary.stoneSpirit.get()
        var spirits = inv.getCount { it.item == stoneSpirit }
        val initial = spirits

        // spend stone spirits to add extra ore drops
        for (stack in oreStacks) {
            val kit = ItemLibrary.Ore.find { it.item == stack.item } ?: continue
            val cost = kit.spiritsRequired
            // Kits with no positive cost are skipped, which also keeps the division below from
            // dividing by zero.
            if (cost <= 0) continue

            // For example, with 7 spirits and a cost of 3, affordable is 2. A stack of 5 ore then
            // gains 2 extra items and leaves 1 spirit.
            val affordable = spirits / cost
            if (affordable < 1) continue

            val count = min(stack.count, affordable)

            event.items += stack.item.getStacks(count)
            spirits -= count * cost

            // Leftover spirits that cannot cover one unit still let later, cheaper ores be tried.
            if (spirits == 0) break
        }

        val used = initial - spirits
        // Spirits are removed only after the loop, because the counter has already kept later
        // stacks from spending spirits that earlier ones took.
        inv.consumeItem(used) { it.item == stoneSpirit }
    }
}
