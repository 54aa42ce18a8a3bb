package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.HerbItemKit
import net.minecraft.world.item.Item

/**
 * A clean herb of [kit].
 */
class ItemHerb(properties: Properties, val kit: HerbItemKit) : Item(properties)
