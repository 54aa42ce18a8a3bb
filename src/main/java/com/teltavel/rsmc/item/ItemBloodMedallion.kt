/*
 * Teleports the player into the Barrows dimension, or back out of it, depending on where the
 * medallion is used. Going in, it generates the Barrows map, records where the player came from,
 * and targets a fixed point. Coming out, it returns the player to that recorded spot and removes
 * this player's wights and "barrows" script data. Only a server level reaches the teleport; on the
 * client the method returns success early.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.capability.useScriptData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.mob.barrows.EntityWight
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.getDouble
import com.teltavel.rsmc.world.getSpawn
import com.teltavel.rsmc.world.barrows.BarrowsData
import com.teltavel.rsmc.world.barrows.BarrowsMapGenerator
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.entity.EntityTypeTest
import net.minecraft.world.phys.Vec3

class ItemBloodMedallion(
    properties: Properties,
) : Item(properties) {

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // The let block yields the target level and position as a pair, or leaves use early with a
        // fail result.
        val (level, pos) = (world as? ServerLevel)?.server?.let {
            if (world.dimension() != BarrowsData.levelKey) {
                val dim = world.dimension()
                // Fails without teleporting or recording anything when the server has no Barrows
                // level.
                val level = it.getLevel(BarrowsData.levelKey) ?: return stack.fail
                BarrowsMapGenerator.generate(level)
                // The recall is keyed by the Barrows dimension's id, and the exit branch reads it
                // back under the same key.
                player.rsmc.recalls[BarrowsData.levelKey.location()] = RecallLocation(dim, player.blockPosition())
                player.setXRot(0f)
                player.setYRot(0f)
                // The rotation is reset to 0 above, so every entry lands at (0, 64, -23) facing
                // the same way.
                level to Vec3(0.0, 64.0, -23.0)
            } else {
                val recall = player.rsmc.recalls[BarrowsData.levelKey.location()]
                // Falls back to the overworld when there is no recall or its dimension's level
                // cannot be found.
                val level = recall?.let { loc -> it.getLevel(loc.dimension) } ?: it.overworld()
                // The recorded position is used only if the resolved level matches the recall's
                // dimension; if the overworld was substituted, the player goes to that level's
                // spawn instead.
                val pos = (recall?.position?.takeIf { level.dimension() == recall.dimension } ?: level.getSpawn()).getDouble()
                // Remove the wights that were spawned for this player
                val list = world.getEntities(EntityTypeTest.forClass(EntityWight::class.java)) {
                        // Only wights tagged with this player's UUID match, so wights spawned for
                        // other players stay in the level.
                        it.persistentData.getUUID("player") == player.uuid
                }
                list.forEach(EntityWight::discard)
                player.useScriptData { it.remove("barrows") }

                level to pos
            }
        } ?: return stack.success
        // Set before the transfer, so the flag is already present while sendPlayerToDimension
        // runs.
        player.persistentData.putBoolean("teleporting", true)
        DynamicDimensionHelper.sendPlayerToDimension(player as ServerPlayer, level, pos)
        return stack.success
    }

}
