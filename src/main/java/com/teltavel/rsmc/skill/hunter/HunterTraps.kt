/*
 * Loads hunter trap definitions through the string-keyed data manager and indexes them by trap
 * type and by biome. After each load, postLoad groups the traps into weighted lists per trap type
 * and builds one DropTable for each (trap type, biome) pair that some trap lists. clearExtra
 * empties both indexes before a reload. findMatchingTable resolves the biome key at a block
 * position and returns the table for that pair, or null if the biome has no key or no table
 * matches.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biome

object HunterTraps : StringValueDataManager<HunterTrap>("hunter", HunterTrap.Def::class) {
    private val trapsByType = HashMap<HunterTrapType, List<WeightedObject<HunterTrap>>>()
    private val tables = HashMap<Key, DropTable>()

    override fun clearExtra() {
        trapsByType.clear()
        tables.clear()
    }

    override fun postLoad() {
        // Both maps are rebuilt from allItems on every load, after clearExtra has emptied them.
        trapsByType.putAll(allItems.map { WeightedObject(it, it.weight, it.tail) }.groupBy { it.item.trapType })
        tables.putAll(
            allItems.flatMap { item -> item.biomes.map { biome -> Key(item.trapType, biome) to item } }
                .groupBy { it.first }
                .mapValues {
                    // Within one (trap type, biome) group, entries are keyed by their position as
                    // a string. For example, two traps sharing a pair become "0" and "1", and each
                    // is weighted by its own weight and tail.
                    DropTable(it.value.map { it.second }.mapIndexed { index, item ->
                        index.toString() to WeightedObject(item.output, item.weight, item.tail)
                    }.toMap())
                }.toMap()
        )
    }

    override fun getDependencies(list: List<DataManager<*>>) = listOf(ItemVariants)

    fun findMatchingTable(trapType: HunterTrapType, world: Level, pos: BlockPos): DropTable? {
        val biome = world.m_204166_(pos).m_203543_().orElse(null) ?: return null

        return tables[Key(trapType, biome)]
    }

    private data class Key(val type: HunterTrapType, val biome: ResourceKey<Biome>)
}
