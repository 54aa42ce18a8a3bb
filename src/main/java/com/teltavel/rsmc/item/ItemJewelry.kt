/*
 * Stores a jewelry piece's metal and gem as material names in the stack tag and resolves them back
 * through ItemLibrary. getItem writes both names, the creative listing builds every metal and gem
 * pair, and getMetal and getGem search the Crafting and Gem kits for a matching name.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import net.minecraft.core.NonNullList
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Jewelry of one shape; a stack names its metal and gem in the "metal" and "gem" tags.
 */
open class ItemJewelry(properties: Properties) : Item(properties) {

    fun getItem(metal: CraftingItemKit, gem: GemItemKit): ItemStack = stack {
        orCreateTag.putString(METAL, metal.materialName)
        orCreateTag.putString(GEM, gem.materialName)
    }

    /** One stack per metal and gem. */
    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        // With M crafting kits and G gem kits this adds M × G stacks, with metal as the outer loop
        // and gem as the inner.
        if (allowedIn(group)) ItemLibrary.Crafting.forEach { metal -> ItemLibrary.Gem.forEach { gem -> items.add(getItem(metal, gem)) } }
    }

    companion object {
        private const val METAL = "metal"
        private const val GEM = "gem"

        /**
         * Null when the stack has no tag or no Crafting kit has that materialName; if names
         * repeat, the first matching kit wins.
         */
        fun getMetal(stack: ItemStack): CraftingItemKit? =
            stack.tag?.getString(METAL)?.let { name -> ItemLibrary.Crafting.firstOrNull { it.materialName == name } }

        fun getGem(stack: ItemStack): GemItemKit? =
            stack.tag?.getString(GEM)?.let { name -> ItemLibrary.Gem.firstOrNull { it.materialName == name } }
    }
}
