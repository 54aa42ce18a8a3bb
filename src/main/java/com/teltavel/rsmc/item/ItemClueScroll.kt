/*
 * Each of the three kinds of use reads the difficulty and current clue from the stack's tag, lets
 * the clue's script judge the action on the server, and calls advance on a pass. advance counts
 * the steps down and either draws the next clue through nextClue or pays out the reward; start is
 * the only place the step count is drawn.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.treasuretrails.Clue
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.ClueDifficulty
import com.teltavel.rsmc.treasuretrails.Clues
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

/**
 * A clue scroll of the difficulty in its "difficulty" tag. The first use draws the number of steps
 * ("steps") and a clue ("clue"); each step is solved when the clue's scripts pass on a use, a use on
 * a block or a use on an entity. After the last step the scroll turns into the difficulty's reward.
 * Clue scripts keep their own state in the "clueData" tag, which is cleared for each new clue.
 */
class ItemClueScroll(properties: Properties) : Item(properties) {

    private fun getDifficulty(stack: ItemStack): ClueDifficulty? = stack.tag?.getString("difficulty")?.let { ClueDifficulties[it] }

    private fun getClue(stack: ItemStack): Clue? = stack.tag?.getString("clue")?.let { Clues[it] }

    override fun appendHoverText(stack: ItemStack, level: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        getDifficulty(stack)?.let { tooltip.add(it.displayName) }
        stack.tag?.takeIf { it.contains("steps") }?.let { tooltip.add(TranslatableComponent("tooltip.clue.steps", it.getInt("steps"))) }
    }

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // A scroll with no difficulty fails on both sides, but the message goes out only on the
        // server, because sendMessage skips the client when it is given the level.
        val difficulty = getDifficulty(stack) ?: return player.sendFailureMessage(stack, "info.clue.no_difficulty", world)
        // The client reports success at once, so clue checks, random draws and tag writes all
        // happen on the server.
        if (world.isClientSide) return stack.success
        val clue = getClue(stack)
        // No clue means the trail has not started or the last draw found none, so this use starts
        // the trail instead of checking.
        if (clue == null) {
            start(stack, difficulty, player)
        } else if (clue.check(player, stack, world)) {
            advance(stack, difficulty, player)
        }
        return stack.success
    }

    override fun useOn(context: UseOnContext): InteractionResult {
        val player = context.player ?: return InteractionResult.PASS
        val stack = context.itemInHand
        val difficulty = getDifficulty(stack) ?: return InteractionResult.PASS
        // Block and entity uses pass until a clue has been drawn, so before the first plain use
        // they leave the game's default handling alone.
        val clue = getClue(stack) ?: return InteractionResult.PASS
        if (context.level.isClientSide) return InteractionResult.SUCCESS
        if (clue.useOnBlock(player, stack, context.level, context.clickedPos)) advance(stack, difficulty, player)
        return InteractionResult.SUCCESS
    }

    override fun interactLivingEntity(stack: ItemStack, player: Player, target: LivingEntity, hand: InteractionHand): InteractionResult {
        val difficulty = getDifficulty(stack) ?: return InteractionResult.PASS
        val clue = getClue(stack) ?: return InteractionResult.PASS
        if (player.level.isClientSide) return InteractionResult.SUCCESS
        if (clue.useOnEntity(player, stack, player.level, target)) advance(stack, difficulty, player)
        return InteractionResult.SUCCESS
    }

    private fun start(stack: ItemStack, difficulty: ClueDifficulty, player: Player) {
        // The step count is inclusive of both bounds: with 2 and 4, nextInt(3) gives 0 to 2, so 2,
        // 3 or 4 steps.
        val steps = difficulty.minSteps + player.random.nextInt(difficulty.maxSteps - difficulty.minSteps + 1)
        stack.orCreateTag.putInt("steps", steps)
        nextClue(stack, difficulty, player)
    }

    private fun nextClue(stack: ItemStack, difficulty: ClueDifficulty, player: Player) {
        val tag = stack.orCreateTag
        // The old clue's script data is dropped before the draw, so the new clue starts with no
        // state.
        tag.remove("clueData")
        val clue = Clues.getRandomForDifficulty(player.random, difficulty)
        // With no clue for this difficulty the clue key is removed, so the next use goes back
        // through start and draws the steps again.
        if (clue == null) {
            tag.remove("clue")
            player.sendMessage("info.clue.no_clue")
            return
        }
        tag.putString("clue", clue.name)
        // The first check shows the new clue's task.
        clue.check(player, stack, player.level)
    }

    private fun advance(stack: ItemStack, difficulty: ClueDifficulty, player: Player) {
        // From 3 this leaves 2 and draws a new clue; from 1 it reaches 0 and the reward is paid
        // instead.
        val steps = stack.orCreateTag.getInt("steps") - 1
        if (steps > 0) {
            stack.orCreateTag.putInt("steps", steps)
            player.sendMessage("info.clue.step_done")
            nextClue(stack, difficulty, player)
            return
        }
        // The player is both source and attacker for the drop roll, and the difficulty's pickers
        // choose the reward.
        val items = DropTables.getDrops(
            DropTableContext.create(player, player, player.random, 0f, DropSource.CASKET),
            difficulty.dropPickers
        )
        val inv = PlayerInventoryManager(player)
        items.forEach { inv.addItem(it) }
        // The finished scroll is used up only after its reward has been handed out.
        inv.consumeItem(stack, 1)
        player.sendMessage("info.clue.complete")
    }
}
