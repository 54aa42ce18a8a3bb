/*
 * Each call makes a new fletching-group pile item tinted with the kit color. This is the same code
 * as the dart tip supplier.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal class JavelinHeadSupplier(private val metalItemKit: MetalItemKit) : () -> Item {

    override fun invoke(): Item {
        return ItemGroups.fletching.pile().tint(metalItemKit.color)
    }

}
