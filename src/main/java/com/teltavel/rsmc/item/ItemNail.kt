package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * Nails, used up by construction.
 */
class ItemNail(properties: Properties) : Item(properties)
