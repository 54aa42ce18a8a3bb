/*
 * Defines the hooks a clue item runs when it is checked, used on an entity or used on a block, and
 * each returns a Boolean. The interface defaults all return true. Wrapped forwards each hook to
 * the script function of the same name. It passes the entity, stack and world, plus one
 * hook-specific extra under a fixed key, and reads the result as a boolean.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.scripts.getArgs
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

interface ClueScript : BaseScript {

    fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean = true
    fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity): Boolean = true
    fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos): Boolean = true

    class Wrapped(private val script: InvocableScript) : ClueScript {

        override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
            // A script without this function, or a null result, gives true, which matches the
            // interface default.
            return script.invokeIfPresent("check") {
                args(entity, stack, world)
            }?.getPolyBoolean() ?: true
        }

        override fun useOnBlock(entity: LivingEntity, stack: ItemStack, world: Level, pos: BlockPos): Boolean {
            return script.invokeIfPresent("useOnBlock") {
                args(entity, stack, world, "pos" to pos)
            }?.getPolyBoolean() ?: true
        }

        override fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity): Boolean {
            return script.invokeIfPresent("useOnEntity") {
                args(entity, stack, world, "target" to target)
            }?.getPolyBoolean() ?: true
        }

        /**
         * The three shared arguments come first under the keys entity, stack and world. Any
         * extras, such as pos or target, follow them, and getArgs builds the returned map from the
         * pairs.
         */
        private fun args(entity: LivingEntity, stack: ItemStack, world: Level, vararg other: Pair<String, Any?>): Map<String, Any?> {
            val full = listOf(
                "entity" to entity,
                "stack" to stack,
                "world" to world,
                *other
            )
            return getArgs(full)
        }
    }
}
