package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * A seed.
 */
open class ItemSeed(properties: Properties) : Item(properties)
