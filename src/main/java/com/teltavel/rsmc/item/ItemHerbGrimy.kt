/*
 * Turns held grimy herbs into clean ones. use checks the skill requirements, then gets a
 * CleanHerbEvent from useEventCooldown whose amount grows with Herblore. On the server it swaps
 * that many grimy herbs for clean herbs of the same kit.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.library.kit.HerbItemKit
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

/**
 * A grimy herb: using it cleans up to 1 + herblore/10 of the held herbs into [kit]'s clean herb,
 * applying [requirements] once per herb.
 */
class ItemHerbGrimy(properties: Properties, val requirements: SkillRequirements, val kit: HerbItemKit) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        if (!requirements.checkAndNotify(player)) return stack.fail

        val event = player.useEventCooldown<CleanHerbEvent>("lastHerbClean") {
            // Integer division, so an effective level of 35 gives 1 + 3 = 4 herbs, and any level
            // under 10 gives 1.
            val amount = 1 + player.getRsmc().skills[Skills.HERBLORE].effectiveLevel / 10
            CleanHerbEvent(player, stack, amount, player.getRsmc().skills.getSkill(Skills.HERBLORE).getCooldown(20))
        } ?: return stack.fail

        if (!world.isClientSide) {
            val inv = PlayerInventoryManager(player)
            // The count is capped by how many grimy herbs the inventory holds. With 2 grimy herbs
            // and an event amount of 4, only 2 are cleaned, and that same count is used for the
            // requirements, the removal and the clean herbs added.
            val amount = min(inv.getCount(getStack()), event.amount)
            requirements.applyAll(player, amount)
            inv.consumeItem(stack(amount))
            inv.addItem(kit.clean.stack(amount))
        }
        // The hand is read again here instead of returning the earlier stack value.
        return player.getItemInHand(hand).success
    }
}
