package com.teltavel.rsmc.library.kit.provider

import com.teltavel.rsmc.library.kit.ArmorSet

/** A kit with a full set of armour, one piece per slot. */
interface ArmorSetProvider {
    /**
     * The kit's complete armour, with one piece per slot.
     */
    val armorSet: ArmorSet
}
