/*
 * A hunter catch: the trap type that takes it, the biomes it occurs in, what it drops, its weight
 * and an optional tail. Def builds one from definition fields, falling back to a parent, and
 * registers it in HunterTraps under the definition's name.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.biome.Biome

/** A catch. */
class HunterTrap(
    val trapType: HunterTrapType,
    val biomes: List<ResourceKey<Biome>>,
    val output: Drop,
    val weight: Float,
    val tail: Float?,
) : PluginObject {
    class Def(val trapType: String?, val biomes: List<String>?, val output: Drop.Def?, val weight: Float?, val tail: Float?) : PluginDef<HunterTrap> {
        override fun process(name: String, parent: HunterTrap?, manager: PluginManager) {
            // The trap type matches enum names ignoring case, e.g. "bird_snare" gives BIRD_SNARE.
            // Without a trap type or a drop, from the entry or its parent, nothing is registered.
            // The weight defaults to 1 and the biomes to none.
            HunterTraps[name] = HunterTrap(
                trapType?.let { type -> HunterTrapType.values().firstOrNull { it.name.equals(type, true) } } ?: parent?.trapType ?: return,
                biomes?.map { ResourceKey.create(Registry.BIOME_REGISTRY, ResourceLocation(it)) } ?: parent?.biomes ?: emptyList(),
                output?.getDropTableDrop(manager) ?: parent?.output ?: return,
                weight ?: parent?.weight ?: 1f,
                tail ?: parent?.tail,
            )
        }
    }
}
