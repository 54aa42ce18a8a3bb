/*
 * Creates an ItemThrown through the ranged-weapons pile builder. The lambda's argument is passed
 * first, followed by the kit color, 36 and EntityLibrary::knife, and the item is tinted in two
 * layers.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.pile
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint

internal class ThrowingKnifeSupplier(private val metalItemKit: MetalItemKit) : () -> ItemThrown {

    override fun invoke(): ItemThrown {
        return pile(ItemGroups.rangedWeapons) {
            // First layer stays untinted (white), second layer takes the metal color
            ItemThrown(it, metalItemKit.color, 36, EntityLibrary::knife).tint(
                0xFFFFFF, metalItemKit.color
            )
        }
    }

}
