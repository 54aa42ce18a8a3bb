/*
 * Decides which slayer tasks a gem may assign and builds the gem's guide entry. use either reports
 * the player's current assignment or rolls a new one, stores it and syncs the player.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import net.minecraft.Util
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** What a slayer gem of gem [tier] does. */
class SlayerGemData(private val tier: Double, private val capRange: Boolean) {
    /**
     * E.g. tier 2.5 caps task ratings at 50, while an uncapped gem accepts any rating.
     */
    val maxRating: Int get() = if (capRange) (tier * 20).toInt() else Int.MAX_VALUE

    fun getGuide(stack: ItemStack, level: Int): Guide = TitledItemGuide(
        level,
        stack,
        TranslatableComponent("guide.slayer.gems.notification", stack.m_41786_()),
        listOf(
            if (capRange) TranslatableComponent("guide.slayer.gems.description", maxRating)
            else TranslatableComponent("guide.slayer.gems.description.uncapped")
        )
    )

    /** Reports an unfinished assignment, or assigns a random task the player can do. */
    fun use(player: Player): Boolean {
        val slayer = player.getRsmc().slayer
        // An assignment with nothing left to kill is replaced rather than reported.
        slayer.currentAssignment?.takeIf { it.remaining > 0 }?.let { current ->
            player.m_6352_(TranslatableComponent("info.slayer.current", current.remaining, current.slayerTask?.displayName ?: current.taskName), Util.f_137441_)
            return true
        }
        // Tasks rated above the cap, or not valid for this player, are excluded. The remaining
        // tasks are weighted equally.
        val tasks = SlayerTasks.entries.filter { (_, task) -> task.rating.first <= maxRating && task.isValidTask(player) }
            .map { WeightedObject(it, 1f) }
        // With no eligible task, the stored assignment is left unchanged and use returns false.
        val (name, task) = WeightedObjects.getRandomItem(player.m_21187_(), tasks) ?: run {
            player.m_6352_(TranslatableComponent("info.slayer.no_task"), Util.f_137441_)
            return false
        }
        // The base roll is 15 to 40. It is scaled by the task's killCount and floored at 1, e.g. a
        // base of 25 with a killCount of 2 gives 50.
        val remaining = ((15 + player.m_21187_().nextInt(26)) * task.killCount).toInt().coerceAtLeast(1)
        slayer.currentAssignment = SlayerAssignment(name, remaining)
        player.getRsmc().sync(player)
        player.m_6352_(TranslatableComponent("info.slayer.assigned", remaining, TextComponent(task.displayName)), Util.f_137441_)
        return true
    }
}
