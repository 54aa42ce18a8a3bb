/*
 * Keys values by item and converts between items and their registry-name strings, so JSON file
 * names can name the items they describe.
 */
package com.teltavel.rsmc.plugins.api.data

import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries
import kotlin.reflect.KClass

/** Values by item, named by the item's registry name in JSON. */
abstract class ItemValueDataManager<V : Any>(key: String, defClass: KClass<out PluginDef<*>>) :
    KeyValueDataManager<Item, V>(key, defClass) {
    override fun getKeyAsString(key: Item) = key.registryName.toString()
    /**
     * A name with no registered item gives null, so load finds no parent for that file.
     */
    override fun getKeyFromString(key: String) = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(key))
}
