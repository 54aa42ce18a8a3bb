/*
 * Creates a plain Item from the fletching group's props. Its first tint layer is fixed at 0xFFFFFF
 * and its second layer takes the kit's metal color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import net.minecraft.world.item.Item

internal class UnstrungCrossbowSupplier(private val metalItemKit: MetalItemKit) : () -> Item {

    override fun invoke(): Item {
        return Item(ItemGroups.fletching.props).tint(0xFFFFFF, metalItemKit.color)
    }

}
