/*
 * Builds one metal tier's crafting content: a metal block and a bar item registered by name, plus
 * a level, experience and durability value scaled linearly from the tier. The bar serves as the
 * kit's raw resource. postInit values the block from the bar and adds the block as a construction
 * in the "metals" group, so it relies on the registered block and bar being available by then.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.block.BlockLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.provider.LevelAndExpProvider
import com.teltavel.rsmc.library.kit.provider.RawResourceProvider
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.construction.Constructions
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import kotlin.math.ceil

class CraftingItemKit(name: String, val tierValue: Double, val color: Int, blockName: String = "block_$name",
                      itemName: String = "item_bar_$name") : ItemKit(name, 1f / tierValue.toFloat()), RawResourceProvider, LevelAndExpProvider {

    /**
     * Truncated, e.g. tierValue 1.5 gives level 30, experience 45 and maxUses 900.
     */
    override val level = (tierValue * 20).toInt()
    override val experience = tierValue * 30
    val maxUses = (600 * tierValue).toInt()



    private val register = CraftingRegister(blockName, this, itemName)

    val block: Block get() = register.block.get()
    val bar: Item get() = register.bar.get()

    override val rawResource: Item get() = bar

    override fun postInit() {
        ItemValues.builtin {
            // The block is valued at nine bars.
            block += bar * 9
        }
        Constructions.builtin {
            // The construction reuses the kit level with ten times its experience. Its fifth
            // argument rounds tierValue * 4 up, e.g. 1.5 gives 6.
            addConstruction(block, level, experience * 10, "metals", ceil(tierValue * 4).toInt(), true, 0)
        }

    }

    private class CraftingRegister(blockName: String, kit: CraftingItemKit, itemName: String) {
        val block = BlockLibrary.register(blockName) { Block(BlockBehaviour.Properties.of(Material.METAL)) }
        val bar = ItemLibrary.item(itemName) { Item(Item.Properties()) }
    }
}
