package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * An artisan's hand tool (chisel, knife), worn down as recipes use it.
 */
class ItemArtisan(properties: Properties) : Item(properties)
