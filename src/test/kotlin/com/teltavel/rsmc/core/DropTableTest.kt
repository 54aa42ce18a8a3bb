/*
 * Checks drop-table building and rolling rules by rolling tables and totalling item counts by
 * registry name. Every roll call starts from Random(7), so tables with equivalent entries must
 * give identical totals. This lets a DSL table and a JSON table be compared directly.
 */
package com.teltavel.rsmc.core

import com.google.gson.JsonParser
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.picker.NamedTable
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.droptable.provider.ItemDrop
import com.teltavel.rsmc.plugins.RSMCPlugins
import java.util.Random
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DropTableTest {
    /**
     * One context and its Random serve all rolls in a call, and counts are summed per name, so two
     * stacks of 2 sticks give "minecraft:stick" to 4.
     */
    private fun roll(picker: DropPicker, times: Int = 1, luck: Float = 0f): Map<String, Int> {
        val player = Game.player()
        val context = DropTableContext.create(player, player, Random(7), luck)
        return List(times) { DropTables.getDrops(context, listOf(picker)) }.flatten()
            .groupingBy { it.item.registryName.toString() }.fold(0) { n, stack -> n + stack.count }
    }

    @Test
    fun `a DSL table and a JSON table roll into item stacks by weight`() {
        Game.start()
        with(DropTables) { "core.dsl" { weighted(Items.STICK.drops(2), 3f); weighted(Items.FEATHER, 1f) } }
        // The equality below requires this JSON, with "min": 2 and no feather weight, to roll
        // exactly like the DSL table.
        DropTables.load("core.json", JsonParser.parseString(
            """{"drops": [{"weight": 3, "drop": {"id": "minecraft:stick"}, "min": 2}, {"item": {"id": "minecraft:feather"}}]}"""
        ), RSMCPlugins.pluginManager)
        val dsl = roll("core.dsl".pick(), 400)
        assertEquals(dsl, roll("core.json".pick(), 400))
        assertEquals(setOf("minecraft:stick", "minecraft:feather"), dsl.keys)
        // Stick rolls are count / 2. A weight of 3 in 4 over 400 rolls expects 300, with ±30
        // allowed.
        assertTrue(dsl.getValue("minecraft:stick") / 2 in 270..330, "$dsl")
    }

    @Test
    fun `luck moves tailed weights, pre-rolls always drop, and a picker's chance and count apply`() {
        with(DropTables) {
            "core.rules" {
                weighted(Items.STICK.drops(), 1f, tail = 0f)
                weighted(Items.FEATHER.drops(), 0f, tail = 1f)
                weighted(Drop(ItemDrop(ItemStack(Items.STRING)), DropData(preRoll = true)), 0f)
            }
        }
        // min = 3 rolls the table three times, and the pre-roll string drops each time beside the
        // weight-1 stick.
        assertEquals(mapOf("minecraft:string" to 3, "minecraft:stick" to 3), roll(DropPicker(NamedTable("core.rules"), min = 3)))
        // Luck 1 shifts the weight onto the tail, so the feather replaces the stick.
        assertEquals(mapOf("minecraft:string" to 1, "minecraft:feather" to 1), roll("core.rules".pick(), luck = 1f))
        // A picker chance of 0 drops nothing in 20 tries, not even the pre-roll.
        assertEquals(emptyMap<String, Int>(), roll("core.rules".pick(weight = 0.0), 20))
    }
}
