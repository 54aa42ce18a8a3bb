/*
 * Turns a parsed spawner definition into an EntitySpawner stored under its name, filling each
 * missing field from the parent spawner. Dimension, position and generator are required: if
 * neither the definition nor the parent supplies one, process returns and nothing is registered.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.Vec3Def
import com.teltavel.rsmc.spawner.EntitySpawner
import com.teltavel.rsmc.spawner.EntitySpawnerScript
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.spawner.ItemGenerator
import com.teltavel.rsmc.spawner.MobGenerator
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.phys.AABB

/**
 * A spawner: an item (kept to one in the block around the position) or a mob, every frequency
 * ticks at the position.
 */
class EntitySpawnerDef(
    val item: ItemStackDef?,
    val mob: MobGenerator.Def?,
    val frequency: Long?,
    val dimension: String?,
    val position: Vec3Def?,
    val scripts: List<ScriptDef>?
) : PluginDef<EntitySpawner> {
    override fun process(name: String, parent: EntitySpawner?, manager: PluginManager) {
        // The dimension string is parsed as a ResourceLocation, such as "minecraft:overworld".
        val dimension = dimension?.let { ResourceLocation(it) } ?: parent?.dimension ?: return
        val position = position?.get() ?: parent?.position ?: return
        // An item takes precedence over a mob. The item generator's box is the position inflated
        // by 1, so it spans 2 blocks on each axis.
        val generator = item?.let { ItemGenerator(it.itemStack, AABB(position, position).inflate(1.0)) }
            ?: mob?.get() ?: parent?.generator ?: return
        // A given script list, even an empty one, replaces the parent's; only a missing one falls
        // back.
        val scripts = scripts?.let { manager.resolve<EntitySpawnerScript>(it) } ?: parent?.scripts ?: emptyList()
        // frequency falls back to the parent's value, then to 200 ticks.
        EntitySpawners[name] = EntitySpawner(dimension, position, frequency ?: parent?.frequency ?: 200L, scripts, generator)
    }
}
