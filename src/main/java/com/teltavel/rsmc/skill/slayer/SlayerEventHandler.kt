/*
 * On each kill, checks the killer's current slayer assignment against the victim's type. A
 * matching kill counts the assignment down and awards Slayer XP; when nothing is left to kill, the
 * assignment is closed. Finally the killer's data is synced.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.skill.Skills
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Counts a kill of the assigned monsters down and gives Slayer experience of the monster's health. */
object SlayerEventHandler {
    @SubscribeEvent
    fun onKill(event: KillEvent.OnKill) {
        val killer = event.entity
        val rsmc = killer.getRsmc()
        val assignment = rsmc.slayer.currentAssignment ?: return
        val task = assignment.slayerTask ?: return
        // A kill of a type the task does not accept changes nothing and skips the sync.
        if (!task.isEntityValid(event.other.m_6095_())) return
        assignment.remaining--
        rsmc.skills[Skills.SLAYER].addXP(event.other.m_21233_().toDouble(), killer)
        // E.g. remaining 1 drops to 0 here, so the assignment is cleared and the reward points are
        // reported.
        if (assignment.remaining <= 0) {
            rsmc.slayer.currentAssignment = null
            killer.m_6352_(TranslatableComponent("info.slayer.complete", assignment.rewardPoints), Util.f_137441_)
        }
        rsmc.sync(killer)
    }
}
