/*
 * Describes one spawn point. When the value of m_46467_ is a multiple of frequency, the generator
 * makes an entity, the entity is moved to the position, and it is added to the world only if every
 * script agrees. toDef fills the item or mob field according to the generator's class.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.Vec3Def
import com.teltavel.rsmc.plugins.json.mob.EntitySpawnerDef
import com.teltavel.rsmc.scripts.toDef
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

class EntitySpawner(
    val dimension: ResourceLocation,
    val position: Vec3,
    val frequency: Long,
    val scripts: List<EntitySpawnerScript>,
    val generator: EntityGenerator
) : PluginObject {

    fun spawn(world: Level) {
        // A frequency of zero makes this remainder throw.
        if (world.m_46467_() % frequency != 0L) {
            return
        }
        val spawn = generator.generate(world) ?: return
        if (!world.m_46749_(BlockPos(position))) {
            return
        }
        spawn.m_146884_(position)
        // all stops at the first false, so later scripts are not called. With no scripts, the
        // spawn goes ahead.
        val shouldSpawn = scripts.all { it.onSpawn(spawn, world) }
        if (shouldSpawn) {
            world.m_7967_(spawn)
        }
    }

    override fun toDef(): EntitySpawnerDef {
        return EntitySpawnerDef(
            item = (generator as? ItemGenerator)?.toDef() as? ItemStackDef,
            mob = (generator as? MobGenerator)?.toDef(),
            frequency,
            dimension.toString(),
            Vec3Def.from(position),
            scripts.takeUnless { it.isEmpty() }?.map { it.toDef() }
        )
    }

}
