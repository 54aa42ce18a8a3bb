/*
 * Gives one pre-roll entry for each item in the kit of each barrows brother the target has killed.
 * Each entry is a small table that usually yields nothing and otherwise yields that item as a rare
 * drop. A kit counts as killed when the brother found under "targets" by the kit's material name
 * has "killed" equal to true. Null and any other value are treated as not killed.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropGeneratorScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.kson.DefaultDynamics
import com.teltavel.rsmc.kson.DynamicScope
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.WeightedObject

class BarrowsPreRoll() : DropGeneratorScript {
    override fun generateDrops(context: DropTableContext): List<WeightedObject<Drop>> {
        val data =
            Capabilities.scriptData.getFor(context.target)?.readOnly
                ?.get("barrows")
                ?: return listOf()
        val scope = DynamicScope(DefaultDynamics)
        val targets = scope.get(data, "targets")

        val kits = ItemLibrary.Barrows.filter {
            val brother = scope.get(targets, it.materialName)
            scope.get(brother, "killed") == true
        }
        if (kits.isEmpty()) {
            return listOf()
        }
        // Each killed brother lowers the chance of rolling nothing.
        val failureChance = 450 - (kits.size * 58) - 1f
        // Every outer entry has weight 1, so each item of each killed kit gets its own roll.
        return kits.flatMap { kit ->
            kit.getItems().map { item ->
                WeightedObject(
                    dropTable {
                        weighted(EMPTY_DROP, failureChance)
                        weighted(item.drops(rare = true), 1f)
                    }.drops(DropData(preRoll = true)),
                    1f
                )
            }
        }
    }
}
