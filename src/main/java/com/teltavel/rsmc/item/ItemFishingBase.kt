/*
 * Implements a fishing tool that targets a source fluid block and finds the fishing table matching
 * that spot and tool. It gathers the catches the player qualifies for and requires a free
 * inventory slot. It derives a catch effectiveness and attempt count from the Fishing level and
 * stat bonus. A named cooldown event gates each cast. The server then rolls those catches and adds
 * the results to the inventory.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.picker.DropListProvider
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.Level
import net.minecraft.world.phys.HitResult
import kotlin.math.max
import kotlin.math.pow

class ItemFishingBase(properties: Properties) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // SOURCE_ONLY lets the ray stop on source fluid blocks, so casting at water yields a block
        // hit there.
        val hitResult = getPlayerPOVHitResult(world, player, ClipContext.Fluid.SOURCE_ONLY)
        if(hitResult.type != HitResult.Type.BLOCK)
            return stack.fail
        val pos = hitResult.blockPos

        val table = FishingRecipes.findMatchingTable(world, pos, stack)?: return player.sendFailureMessage(stack, "info.fishing.cant_use_here", world)

        val random = player.random
        // These possible catches become the fixed pool the server rolls from later, so an empty
        // pool is refused before any cooldown starts.
        val itemsPlayerCanCatch = table.getDrops(DropTableContext.create(player, player, random, 0f))
        if(itemsPlayerCanCatch.isEmpty())
            return player.sendFailureMessage(stack, "info.fishing.cant_catch_here", world)

        val inv = PlayerInventoryManager(player)
        if(!inv.hasEmptySlots)
            return player.sendFailureMessage(stack, "info.inventory.full", world)

        // Effectiveness example: level 50 gives 0.25, and a stat bonus of 10 multiplies it by
        // 1.01^10 ≈ 1.105, giving about 0.276.
        val skillEffectiveness = player.getRsmc().skills[Skills.FISHING].effectiveLevel / 200f
        val bonusMultiplier = (1.01).pow(CombatCalculator.getStatBonus(player, Skills.FISHING, false)).toFloat()
        val effectiveness = skillEffectiveness * bonusMultiplier


        // While the "lastFishCatch" cooldown is active, no event is produced and the cast fails.
        // Each 50 effective levels add one attempt, so level 100 gives 3.
        val catchEvent = player.useEventCooldown<CatchFishEvent>("lastFishCatch") {
            val attempts = 1 + (player.getRsmc().skills[Skills.FISHING].effectiveLevel / 50)
            CatchFishEvent(player, effectiveness, attempts, player.getRsmc().skills.getSkill(Skills.FISHING).getCooldown(80L))
        }?: return stack.fail

        // All checks and the cooldown above run on both sides, but only the server rolls and hands
        // out items.
        if(world.isClientSide)
            return stack.success

        // Attempts and effectiveness are read back from the event rather than the locals, with
        // effectiveness clamped so it never goes below 0.
        val results = DropPicker(DropListProvider { itemsPlayerCanCatch }, attempts = catchEvent.attempts).getResult(DropTableContext.create(player, player, random, max(catchEvent.effectiveness, 0f))).items

        if(results.isEmpty())
            return player.sendFailureMessage(stack, "info.fishing.failure")
        results.forEach { inv.addItem(it) }

        return stack.success
    }

}
