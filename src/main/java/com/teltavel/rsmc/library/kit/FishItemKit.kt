/*
 * Registers a raw and a cooked fish, both with the cooking properties, and derives level,
 * experience, healing and builtin values from the tier; the tool, biome group and source block are
 * kept as public values.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraftforge.registries.RegistryObject

/** A fish caught with [tool] in [source] in [biomeGroup], and its cooked form. */
class FishItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val tool: RegistryObject<out Item>,
    val biomeGroup: FishingBiomeGroup,
    val source: Block = Blocks.f_49990_,
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /** Tier 2.5 gives Fishing level 15 and 25 experience; cooked, it heals 62. */
    val level = ((tierValue - 1.0) * 10.0).toInt()
    val experience = tierValue * 10.0
    /**
     * Healing stays fractional: tier 2.5 gives 62.5.
     */
    val healing = (tierValue * 25.0).toFloat()

    private val register = object {
        val raw = ItemLibrary.item("item_raw_$name") { Item(Props.cooking).tint(color) }
        val cooked = ItemLibrary.item("item_cooked_$name") {
            // All cooked fish share the cooked-food tint rather than the fish's colour, and
            // healing is set before tinting.
            Item(Props.cooking).also { it.healing = healing }.tint(Colors.cookedFood)
        }
    }

    val raw: Item get() = register.raw.get()
    val cooked: Item get() = register.cooked.get()

    override fun postInit() {
        ItemValues.builtin {
            // Tier 2.5 gives raw 50; cooked is raw × 11 / 10, a tenth more, so 55.
            raw += (tierValue * 20).toInt()
            cooked += raw * 11 / 10
        }
    }
}
