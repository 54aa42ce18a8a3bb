package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.core.BlockPos
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

/**
 * Fishing recipes by name; after loading, the recipes that share a tool, water block and biome group
 * make one catch table.
 */
object FishingRecipes : StringValueDataManager<FishingRecipe>("fishingRecipes", FishingRecipe.Def::class) {

    private val tables = HashMap<String, DropTable>()

    /**
     * Recipes with the same tool, water block and biome group share this name, and so one table.
     */
    fun getTableName(tool: Item, source: Block, biomeGroup: FishingBiomeGroup) =
        "fishing.${tool.registryName}.${source.registryName}.${biomeGroup.name}"

    /**
     * Cleared on reload so that tables from removed recipes do not linger.
     */
    override fun clearExtra() = tables.clear()

    override fun postLoad() {
        // Entries are keyed by their index within the group.
        allItems.groupBy { it.tableName }.forEach { (name, recipes) ->
            tables[name] = DropTable(recipes.withIndex().associate { (i, recipe) -> i.toString() to WeightedObject(recipe.output, recipe.weight, recipe.tail) })
        }
    }

    /**
     * The catches for fishing with [stack] at [pos]: the tables of every biome group the spot is in,
     * for that tool and water block; null when there are none.
     */
    fun findMatchingTable(world: Level, pos: BlockPos, stack: ItemStack): DropTable? {
        val source = world.getBlockState(pos).block
        // A spot can be in several groups, and every matching table is merged.
        val matching = FishingBiomeGroup.all.filter { it.matches(world, pos) }
            .mapNotNull { tables[getTableName(stack.item, source, it)] }
        if (matching.isEmpty()) return null
        // Re-keyed by a running index, since each table's own keys start at "0" and would collide.
        return DropTable(matching.flatMap { it.entries.values }.withIndex().associate { (i, drop) -> i.toString() to drop })
    }

    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = listOf(ItemVariants, DropTables)
}
