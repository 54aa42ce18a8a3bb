/*
 * Lets scripts veto a spawner's entity before it is added. Both the default and the wrapper allow
 * the spawn unless told otherwise.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.scripts.getArgs
import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level

interface EntitySpawnerScript : BaseScript {

    fun onSpawn(entity: Entity, world: Level) : Boolean {
        return true
    }

    class Wrapped(private val script: InvocableScript) : EntitySpawnerScript {
        override fun onSpawn(entity: Entity, world: Level): Boolean {
            // When getPolyBoolean yields null, the result is true, so only an explicit false
            // blocks the spawn.
            return script.invokeIfPresent("onSpawn") {
                getArgs(listOf("entity" to entity, "world" to world))
            }.getPolyBoolean() ?: true
        }
    }

}
