/*
 * Declares an entity source for a level that can be called as a function and can export its
 * definition.
 */
package com.teltavel.rsmc.spawner

import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level

interface EntityGenerator : (Level) -> Entity? {

    fun generate(level: Level): Entity?

    override operator fun invoke(level: Level): Entity? {
        return generate(level)
    }

    fun toDef(): Any

}
