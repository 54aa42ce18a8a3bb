/*
 * Builds an ItemStack from a variant name or an item id, then applies an optional JSON tag through
 * TagParser; both getters rebuild the stack on every access.
 */
package com.teltavel.rsmc.plugins.json.common

import com.google.gson.JsonObject
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.getItem
import net.minecraft.nbt.TagParser
import net.minecraft.world.item.ItemStack

class ItemStackDef(
    val variant: String?,
    val id: String?,
    val size: Int? = 1,
    val tag: JsonObject? = null
) {
    // A known variant takes precedence over the plain item id
    private val rawStack: ItemStack
        get() = (variant?.let {
            ItemVariants.get(it)?.item?.m_41777_()
        } ?: id?.let {
            // Also reached when the variant name is unknown; a null size counts as 1, and an id
            // with no item yields ItemStack.f_41583_.
            it.getItem()?.stack(size ?: 1)
        }) ?: ItemStack.f_41583_

    /**
     * Stacks where m_41619_() is true skip the tag step and come out as ItemStack.f_41583_.
     */
    val itemStack: ItemStack
        get() = rawStack.takeIf { !it.m_41619_() }?.also { stack ->
            tag?.let { jsonTag ->
                TagParser.m_129359_(jsonTag.toString()).run {
                    stack.m_41784_().m_128391_(this)
                }
            }
        } ?: ItemStack.f_41583_
}
