package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.CleanDropsEvent

/**
 * An item that, while in its owner's inventory, changes the owner's drops after a roll.
 */
interface DropCleaner {
    /** Returns true when the drops were changed. */
    fun clean(event: CleanDropsEvent): Boolean
}
