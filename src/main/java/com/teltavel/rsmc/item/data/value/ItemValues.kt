package com.teltavel.rsmc.item.data.value

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.ItemValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraftforge.registries.ForgeRegistries

/**
 * The coin value of each item. Inside `builtin` an item stands for its value in arithmetic
 * (`bar * 9`, `seed / 4`, `harvest + water`) and `item += value` sets it.
 */
object ItemValues : ItemValueDataManager<Int>("itemValues", ItemValues.Def::class) {

    /** The value of an item, 0 when it has none. */
    fun valueOf(item: ItemLike?): Int = item?.let { this[it.m_5456_()] } ?: 0

    @JvmName("plusAssignValue")
    operator fun ItemLike?.plusAssign(value: Int) {
        // Null items are skipped, so assigning to a missing item does nothing.
        if (this != null) set(m_5456_(), value)
    }

    /**
     * Copies the other item's value as it is now, 0 if it has none; later changes to it are not
     * followed.
     */
    @JvmName("plusAssignItem")
    operator fun ItemLike?.plusAssign(other: ItemLike) = plusAssign(valueOf(other))

    fun plusAssign(item: ItemLike, value: Int) = item.plusAssign(value)

    operator fun ItemLike.times(n: Int) = valueOf(this) * n
    /**
     * Integer division rounds down: a value of 10 divided by 4 gives 2.
     */
    operator fun ItemLike.div(n: Int) = valueOf(this) / n
    operator fun ItemLike.plus(other: ItemLike) = valueOf(this) + valueOf(other)
    operator fun ItemLike.plus(n: Int) = valueOf(this) + n
    operator fun Int.plus(other: ItemLike) = this + valueOf(other)

    /**
     * Gives each output that has no value yet an equal share of the inputs' total value, per item.
     */
    fun doRecipeMapping(inputs: List<ItemStack>, outputs: List<ItemStack>) {
        val total = inputs.sumOf { valueOf(it.item) * it.count }
        val count = outputs.sumOf { it.count }
        // Stops when the inputs are worth nothing or there are no output items, so there is never
        // a division by zero.
        if (total <= 0 || count <= 0) return
        // Only outputs without a value are set, each to total / count. Example: inputs 3 × 10 and
        // 1 × 5 total 35; two outputs of 2 each make 4, so each gets 35 / 4 = 8.
        outputs.filter { this[it.item] == null }.forEach { set(it.item, total / count) }
    }

    class Def(val value: Int?) : PluginDef<Int> {
        override fun process(name: String, parent: Int?, manager: PluginManager) {
            val item = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name)) ?: return
            ItemValues[item] = value ?: parent ?: return
        }
    }
}
