/*
 * Registers a crop's patch block, seed and harvest item when constructed, derives its level and
 * experience from the tier, and sets their builtin values in postInit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.provider.HarvestProvider
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/** A farmed crop: its patch, seed and harvest; harvests roll "crop.<name>". */
class CropItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {
    /** Tier 1.5 gives Farming level 5 and 12.75 experience. */
    val level = ((tierValue - 1.0) * 10.0).toInt()
    /**
     * Experience grows quadratically with the tier: tier 2 gives 2 × 9 = 18.
     */
    val experience = tierValue * (tierValue + 7.0)

    /**
     * The anonymous object registers all three entries as soon as the kit is built; the getters
     * below fetch them on each access.
     */
    private val register = object {
        val farming = ItemFactories.farming("block_farming_crop_$name", PlantColor(color))
        val seed = ItemLibrary.seed("item_crop_seed_$name", color)
        val harvest = ItemLibrary.item("item_crop_$name") { Item(getProps(ItemGroups.farming)).tint(color) }
    }

    val farming: Block get() = register.farming.get()
    override val seed: Item get() = register.seed.get()
    override val harvest: Item get() = register.harvest.get()

    override fun postInit() {
        ItemValues.builtin {
            // Seed value is tier × 16 truncated, so tier 1.5 gives 24; the harvest then gets the
            // seed's value divided by four.
            seed += (tierValue * 16).toInt()
            harvest += seed / 4
        }
    }
}
