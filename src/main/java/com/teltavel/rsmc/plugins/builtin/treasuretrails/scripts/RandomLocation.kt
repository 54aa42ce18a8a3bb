package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.treasuretrails.ClueScript
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import kotlin.math.cos
import kotlin.math.sin

/**
 * Dig at a spot up to [distance] blocks from where the clue was read, in one of [dimensions] (any
 * when empty): the clue passes when used within 5 blocks of it. The spot is kept in the scroll's
 * "clueData".
 */
class RandomLocation(val distance: Double, val dimensions: List<String>) : ClueScript {

    override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
        // getCompound gives a fresh compound when the key is absent, so it is stored back for the
        // puts below to reach the scroll.
        val data = stack.orCreateTag.getCompound("clueData").also { stack.orCreateTag.put("clueData", it) }
        if (!data.contains("x")) {
            val angle = world.random.nextDouble() * Math.PI * 2
            // The spot lies between half and all of distance away; distance 100 gives 50 to 100
            // blocks.
            val range = distance * (0.5 + world.random.nextDouble() * 0.5)
            // toInt cuts toward zero, so the stored spot can be up to a block off the exact point.
            data.putInt("x", (entity.x + cos(angle) * range).toInt())
            data.putInt("z", (entity.z + sin(angle) * range).toInt())
            entity.sendMessage(TranslatableComponent("info.clue.location", data.getInt("x"), data.getInt("z")), net.minecraft.Util.NIL_UUID)
            // The first use only fixes and announces the spot, so it never passes.
            return false
        }
        // In a dimension that is not listed the clue fails without a message.
        if (dimensions.isNotEmpty() && world.dimension().location().toString() !in dimensions) return false
        val dx = entity.x - data.getInt("x")
        val dz = entity.z - data.getInt("z")
        // Compares squares, so 25 means within 5 blocks across x and z; height is ignored.
        if (dx * dx + dz * dz > 25.0) {
            entity.sendMessage(TranslatableComponent("info.clue.not_here"), net.minecraft.Util.NIL_UUID)
            return false
        }
        return true
    }

    override val properties: Map<String, Any> get() = mapOf("distance" to distance, "dimensions" to dimensions)
}
