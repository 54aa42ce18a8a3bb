package com.teltavel.rsmc.item.itemhandlers.burial

/**
 * Marks how an item behaves when buried; attached with Item.setBurialHandler.
 */
interface BurialHandler
