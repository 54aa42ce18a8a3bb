package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Recipes for using one item on another: the main-hand stack (active) used while the off hand holds
 * the passive one.
 */
object CombinationRecipes : StringValueDataManager<CombinationRecipe>("combinationRecipes", CombinationRecipe.Def::class) {

    fun getResult(active: ItemStack, passive: ItemStack, player: Player) =
        allItems.firstNotNullOfOrNull { it.getResult(active, passive, player) }

    /**
     * Crafts the first matching recipe: the inputs are used up, and with the recipe's success rate
     * the player gets its items. Returns false when nothing matched.
     */
    fun tryCombine(active: ItemStack, passive: ItemStack, player: Player): Boolean {
        val result = getResult(active, passive, player) ?: return false
        // The client reports success without crafting, so it cancels the use too; only the server
        // uses up the inputs and gives items.
        if (player.level.isClientSide) return true
        // The inputs are used up whether or not the roll succeeds.
        result.execute()
        // A success rate of 1.0 always gives the items; 0.75 fails about one time in four.
        if (player.random.nextDouble() < result.successRate) {
            val inv = PlayerInventoryManager(player)
            result.items.forEach { inv.addItem(it) }
        } else {
            player.sendMessage(net.minecraft.network.chat.TranslatableComponent("info.recipe.failure"), net.minecraft.Util.NIL_UUID)
        }
        return true
    }

    /**
     * Runs after loading; ItemValues is a dependency, so input values exist before scripts map
     * them onto outputs.
     */
    override fun postLoad() = allItems.forEach { recipe -> recipe.scripts.forEach { it.mapItemValues() } }

    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = listOf(ItemVariants, ItemValues)
}
