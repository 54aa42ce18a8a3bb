/*
 * Cape item drawn as three colour layers, base, trim and crest, all built from one texture name.
 * Trim and crest use decoration layers, while the base is a plain indexed layer. Stack tags are
 * passed through migrateDecorationTags.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.DecorationColorLayer
import com.teltavel.rsmc.item.equipment.layer.IndexedColorLayer
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class ItemCape(
    properties: Properties,
    private val baseItem: Item?,
    texture: String,
) : Item(properties), CapeProvider, DecoratableItem {

    /**
     * Layer indices are 0, 1 and 2. For example, texture "red" gives base
     * rsmc:textures/models/armor/red_base.png.
     */
    override val layers: List<IndexedColorLayer> = listOf(
        IndexedColorLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_base.png"), 0),
        DecorationColorLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_trim.png"), 1),
        DecorationColorLayer(ResourceLocation("rsmc", "textures/models/armor/${texture}_crest.png"), 2),
    )

    /**
     * Ignores the stack and may return null.
     */
    override fun getBaseItem(stack: ItemStack) = baseItem

    override fun m_142312_(tag: CompoundTag) = migrateDecorationTags(tag)

}
