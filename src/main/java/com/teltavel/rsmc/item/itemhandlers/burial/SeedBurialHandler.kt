package com.teltavel.rsmc.item.itemhandlers.burial

/**
 * The burial handler of seed items.
 */
object SeedBurialHandler : BurialHandler
