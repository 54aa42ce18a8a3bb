/*
 * A Def builds a variant from its stack and tab flag, fills any gaps from the parent variant, and
 * stores it in ItemVariants under its name. toDef turns a variant back into a Def.
 */
package com.teltavel.rsmc.item.plugin.variant

import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack

/**
 * A named stack (an item with its tag), listed in the "special" tab when [showInTab].
 */
class ItemVariant(val name: String, val item: ItemStack, val showInTab: Boolean) : PluginObject {

    override fun toDef() = Def(item.toItemStackDef(), showInTab)

    class Def(val item: ItemStackDef?, val showInTab: Boolean?) : PluginDef<ItemVariant> {
        override fun process(name: String, parent: ItemVariant?, manager: PluginManager) {
            // A null or empty stack falls back to the parent's stack, and with no parent nothing
            // is registered. showInTab falls back to the parent's value and then to false.
            val item = item?.itemStack?.takeIf { !it.isEmpty } ?: parent?.item ?: return
            ItemVariants[name] = ItemVariant(name, item, showInTab ?: parent?.showInTab ?: false)
        }
    }
}
