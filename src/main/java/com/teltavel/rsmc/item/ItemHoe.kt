package com.teltavel.rsmc.item

import net.minecraft.world.item.Item
import net.minecraft.world.item.Tier

/**
 * A farming hoe of a [tier].
 */
open class ItemHoe(val tier: Tier, properties: Properties) : Item(properties)
