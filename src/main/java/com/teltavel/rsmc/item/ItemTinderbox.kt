package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.event.skill.MakeFireEvent
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.context.UseOnContext

/**
 * The tinderbox: used on a placed log that has firemaking data, it lights the log's kit fire there
 * once the log's requirements are met and no [MakeFireEvent] listener cancels, then gives the experience.
 */
class ItemTinderbox(properties: Properties) : Item(properties) {
    override fun useOn(context: UseOnContext): InteractionResult {
        // With no player using it, nothing happens and the use passes on.
        val player = context.player ?: return InteractionResult.PASS
        val level = context.level
        val pos = context.clickedPos
        // Blocks without firemaking data pass, so other handlers can still act on them.
        val firemaking = level.getBlockState(pos).block.firemaking ?: return InteractionResult.PASS
        if (!firemaking.requirements.checkAndNotify(player)) return InteractionResult.FAIL
        // A null result means the fire event did not go ahead, so the use fails before anything is
        // lit.
        player.useEventCooldown<MakeFireEvent>("lastFire") {
            MakeFireEvent(player, level, pos, player.getRsmc().skills.getSkill(Skills.FIREMAKING).getCooldown(20))
        } ?: return InteractionResult.FAIL
        // Lighting and applying the requirements happen only on the server; the client still
        // returns SUCCESS.
        if (!level.isClientSide) {
            firemaking.kit.fire.startFire(level, pos, player)
            firemaking.requirements.applyAll(player)
        }
        return InteractionResult.SUCCESS
    }
}
