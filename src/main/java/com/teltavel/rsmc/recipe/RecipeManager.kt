/*
 * Gives each station a store of named recipes read from JSON definitions of type D. A lookup asks
 * the recipes in turn, and loading waits on ItemVariants and DropTables.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import kotlin.reflect.KClass

/**
 * The recipes of one station, by name; the first that matches a container wins.
 */
abstract class RecipeManager<T : RSMCRecipe, D : PluginDef<*>>(key: String, defClass: KClass<D>) :
    StringValueDataManager<T>(key, defClass) {

    /**
     * The order of allItems decides which recipe wins when several would match the same container.
     */
    fun getResult(player: Player, container: Container): RecipeResult? =
        allItems.firstNotNullOfOrNull { it.getResult(player, container) }

    /**
     * The dependencies are fixed and do not depend on the list passed in.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = listOf(ItemVariants, DropTables)
}
