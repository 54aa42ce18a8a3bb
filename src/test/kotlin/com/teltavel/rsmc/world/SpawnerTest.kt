/*
 * Tests spawners loaded from JSON. withSpawner loads one under a name, rebuilds the spawner set,
 * runs the body and always removes the spawner again. count reads the entities of a type in a box
 * 2 blocks either side of (x, 0) in x and z, from y 60 to 70. Each test uses its own distant x so
 * the boxes stay apart.
 */
package com.teltavel.rsmc.world

import com.google.gson.JsonParser
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.spawner.EntitySpawners
import net.minecraft.world.entity.EntityType
import net.minecraft.world.phys.AABB
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SpawnerTest {
    companion object {
        /** Loads spawner [json] as the plugin manager does, runs [run], then removes it. */
        fun withSpawner(name: String, json: String, run: () -> Unit) {
            Game.start()
            EntitySpawners.load(name, JsonParser.parseString(json), RSMCPlugins.pluginManager)
            EntitySpawners.clearExtra(); EntitySpawners.postLoad()
            try { run() } finally { EntitySpawners.remove(name); EntitySpawners.clearExtra(); EntitySpawners.postLoad() }
        }
    }

    private fun count(type: EntityType<*>, x: Int) = Game.overworld.m_142425_(type, AABB(x - 2.0, 60.0, -2.0, x + 2.0, 70.0, 2.0)) { true }.size

    @Test
    fun `a mob spawner spawns on its schedule up to its count in its box`() {
        val x = 100_000
        withSpawner("test/pigs", """{"mob": {"type": "minecraft:pig", "validator": {"count": 2, "boundary": {"min": {"x": ${x - 2}, "y": 60, "z": -2}, "max": {"x": ${x + 2}, "y": 70, "z": 2}}}},
            "frequency": 7, "dimension": "minecraft:overworld", "position": {"x": $x, "y": 64, "z": 0}}""") {
            // The test expects spawns when m_46467_() is a multiple of 7. At a remainder of 3 it
            // ticks 3, so the next tick reaches a spawn time. The 14 ticks after that pass two
            // more spawn times, but count caps the pigs at 2.
            Game.tick(6 - (Game.overworld.m_46467_() % 7).toInt())
            assertEquals(0, count(EntityType.PIG, x))
            Game.tick()
            assertEquals(1, count(EntityType.PIG, x))
            Game.tick(14)
            assertEquals(2, count(EntityType.PIG, x))
        }
    }

    @Test
    fun `an item spawner keeps one stack by its position`() {
        val x = 100_100
        // Ten ticks at frequency 2 pass several spawn times, yet only one stack may be found,
        // counted after the spawner is removed.
        withSpawner("test/sticks", """{"item": {"id": "minecraft:stick"}, "frequency": 2, "dimension": "minecraft:overworld", "position": {"x": $x, "y": 64, "z": 0}}""") { Game.tick(10) }
        assertEquals(1, count(EntityType.ITEM, x))
    }
}
