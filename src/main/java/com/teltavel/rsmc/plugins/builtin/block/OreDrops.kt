/*
 * Registers ore drop tables. Every ore kit drops its item plus a roll on "ore.gem.secondary",
 * which may defer to "ore.gem" to pick an uncut gem, and rune essence has its own table of eight.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

import net.minecraft.world.item.Items

class OreDrops : BuiltinPlugin {
    private fun DropTables.makeFor(ore: OreItemKit) {
        "ore.${ore.materialName}" {
            weighted(listOf(
                ore.item.drops(),
                "ore.gem.secondary".drops(),
            ), 1f)
        }
    }

    override fun setup() = DropTables.builtin {
        "ore.essence" {
            weighted(ItemLibrary.item_rune_essence.get().drops(8), 1f)
        }

        "ore.gem" {
            // Earlier gems weigh more: the first gets 17, the second 15, the third 13, and so on.
            ItemLibrary.Gem.forEachIndexed { i, kit -> weighted(kit.uncut_gem, 17f - (i * 2)) }
        }

        "ore.gem.secondary" {
            weighted(Items.f_41852_, 49f)
            // At 49 to 1, one roll in 50 goes on to the gem table.
            weighted("ore.gem", 1f)
        }

        ItemLibrary.Ore.forEach {
            makeFor(it)
        }
    }
}
