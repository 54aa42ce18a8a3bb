package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * A built piece from the carpenter table, placed by construction.
 */
class ItemConstructionPrefab(properties: Properties) : Item(properties)
