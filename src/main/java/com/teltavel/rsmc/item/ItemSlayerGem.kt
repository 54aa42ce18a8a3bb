package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * The slayer gem of the gem kit [gemName]: with [requirements] met, using it gives or reports the
 * player's slayer assignment through that kit's SlayerGemData.
 */
class ItemSlayerGem(properties: Properties, val requirements: SkillRequirements, private val gemName: String) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Requirements are checked on both sides, so the client also fails early.
        if (!requirements.checkAndNotify(player)) return stack.fail
        if (world.isClientSide) return stack.success
        // An unknown gem name, or a gem without slayer data, fails the use.
        val data = ItemLibrary.Gem[gemName]?.slayerGemData ?: return stack.fail
        return if (data.use(player)) stack.success else stack.fail
    }
}
