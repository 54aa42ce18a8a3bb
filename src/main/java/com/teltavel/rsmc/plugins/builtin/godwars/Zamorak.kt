/*
 * Queues the Zamorak drop-table setup as a builtin block on DropTables, to run when the plugin
 * manager runs the waiting builtin blocks.
 */
package com.teltavel.rsmc.plugins.builtin.godwars

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

/**
 * The Zamorak boss and bodyguard tables.
 */
class Zamorak : BuiltinPlugin {
    override fun setup() = DropTables.builtin(ZamorakSetup)
}
