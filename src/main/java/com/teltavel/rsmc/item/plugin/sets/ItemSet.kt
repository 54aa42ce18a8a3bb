/*
 * Defines a named group of item stacks with two packed colors, along with its serialized form.
 * Def.process builds a set from a definition, filling missing fields from the parent, and
 * registers the set in ItemSets.
 */
package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.rgb
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack

class ItemSet(
    val name: String,
    val displayName: String?,
    val baseColor: Int,
    val trimColor: Int,
    val items: List<ItemStack>
) : PluginObject {

    override fun toDef(): Def {

        // Colors are written in decimal, which String.rgb reads back.
        return Def(displayName, baseColor.toString(), trimColor.toString(), items.map { it.toItemStackDef() })
    }

    class Def(
        val displayName: String?,
        val baseColor: String?,
        val trimColor: String?,
        val items: List<ItemStackDef>?
    ) : PluginDef<ItemSet> {

        override fun process(name: String, parent: ItemSet?, manager: PluginManager) {
            // Empty stacks are dropped. When no items are listed, the parent's items are used, or
            // else an empty list.
            val itemList = (items?.map { itemDef -> itemDef.itemStack }?.filterNot { it.isEmpty }
                ?: parent?.items ?: listOf())
            // Sets with no items are not registered.
            if (itemList.isEmpty()) return
            // displayName is not inherited; each color falls back to the parent's, then to 0.
            ItemSets[name] = ItemSet(
                name, displayName, baseColor?.rgb ?: parent?.baseColor ?: 0, trimColor?.rgb ?: parent?.trimColor ?: 0, itemList
            )
        }
    }
}
