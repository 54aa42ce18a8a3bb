/*
 * Starts the mod and reads the registries.json file that load completion writes. It checks that
 * every listed registry is in sorted order and holds a known entry.
 */
package com.teltavel.rsmc

import com.google.gson.JsonParser
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PostSetupTest {
    @Test
    fun `load completion writes the sorted registry names`() {
        // Loading must finish before the file is read; the test has no other way to produce it.
        Game.start()
        val json = JsonParser.parseString(File("rsmc/registries.json").readText()).asJsonObject
        // Each of the five keys must be present as an array of strings that is already sorted. The
        // key is given as the failure message.
        val names = listOf("items", "entities", "sounds", "biomes", "professions").associateWith { key ->
            json.getAsJsonArray(key).map { it.asString }.also { assertEquals(it.sorted(), it, key) }
        }
        // Both the mod's own entries and vanilla ones, such as minecraft:farmer, are expected in
        // these lists.
        assertTrue("rsmc:block_bank" in names.getValue("items"))
        assertTrue("rsmc:ahrim" in names.getValue("entities"))
        assertTrue("rsmc:air" in names.getValue("biomes"))
        assertTrue("minecraft:farmer" in names.getValue("professions"))
        // No particular sound is required; at least one from the rsmc namespace is enough.
        assertTrue(names.getValue("sounds").any { it.startsWith("rsmc:") })
    }
}
