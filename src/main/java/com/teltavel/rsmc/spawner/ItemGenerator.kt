/*
 * Makes an item entity carrying the configured stack. It returns null when f_46443_ is set on the
 * level, or when an item entity inside the box already holds a matching stack. toDef exports the
 * stack.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.item.toItemStackDef
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB

class ItemGenerator(private val stack: ItemStack, private val boundingBox: AABB) : EntityGenerator {

    override fun generate(level: Level): Entity? {
        if (level.f_46443_) {
            return null
        }
        val entities = level.m_142425_(EntityType.f_20461_, boundingBox) { true }
        //don't spawn while a matching item is already in the area
        if (entities.any { ItemStack.m_150942_(stack, it.m_32055_()) }) {
            return null
        }
        // A null here makes EntitySpawner.spawn do nothing.
        val spawn = EntityType.f_20461_.m_20615_(level) ?: return null
        spawn.m_32045_(stack.m_41777_())
        return spawn
    }

    override fun toDef(): Any {
        return stack.toItemStackDef()
    }

}
