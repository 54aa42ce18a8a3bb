/*
 * Registers log drop tables. Each wood kit, with vanilla ones under a "vanilla." prefix, gets a
 * table giving three logs plus a roll on the shared nest table, whose name is public so that
 * FarmingDrops can reference it too.
 */
package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

import net.minecraft.world.level.block.Block

class LogDrops : BuiltinPlugin {
    companion object {
        const val LOG_NEST = "log.nest"
    }

    private fun DropTables.makeFor(log: Block, name: String) {
        "log.${name}" {
            weighted(listOf(
                log.drops(3),
                LOG_NEST.drops()
            ), 1f)
        }
    }

    override fun setup() = DropTables.builtin {
        LOG_NEST {
            // Weights of 19 to 1 give one nest in 20 rolls and nothing otherwise.
            weighted(EMPTY_DROP, 20f - 1f)
            weighted(ItemLibrary.item_seed_nest.get(), 1f)
        }

        ItemLibrary.Wood.forEach {
            makeFor(it.log, it.materialName)
        }

        ItemLibrary.VanillaWood.forEach {
            makeFor(it.log, "vanilla.${it.materialName}")
        }
    }
}
