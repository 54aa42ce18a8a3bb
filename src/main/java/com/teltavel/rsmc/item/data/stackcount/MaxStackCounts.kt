/*
 * Keeps a stack size per item, filled from plugin definitions or from code, and writes them onto
 * the items themselves once loading ends. Def resolves an item by registry name and stores a
 * count. postLoad then copies every stored entry into its item through a reflected field.
 */
package com.teltavel.rsmc.item.data.stackcount

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.data.ItemValueDataManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries

/**
 * Stack sizes that replace an item's own once everything is loaded (through the item's stack size
 * field, as ReplaceAttributes does for max health).
 */
object MaxStackCounts : ItemValueDataManager<Int>("maxStackCounts", MaxStackCounts.Def::class) {

    fun plusAssign(item: Item, count: Int) = set(item, count)

    /**
     * The lookup runs once, on first use, and matches either of two field names. It is null when
     * neither exists, and then postLoad only logs and writes nothing.
     */
    private val field by lazy {
        Item::class.java.declaredFields.firstOrNull { it.name == "f_41370_" || it.name == "maxStackSize" }?.also { it.isAccessible = true }
    }

    override fun postLoad() {
        val field = field ?: return LOGGER.error("Could not find field Item.maxStackSize; stack counts stay as they are")
        entries.forEach { (item, count) -> field.setInt(item, count) }
    }

    class Def(val count: Int?) : PluginDef<Int> {
        override fun process(name: String, parent: Int?, manager: PluginManager) {
            val item = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(name)) ?: return
            // The definition's own count wins over its parent's. With neither count, or with an
            // unknown item, nothing is stored.
            MaxStackCounts[item] = count ?: parent ?: return
        }
    }
}
