package com.teltavel.rsmc

import com.google.gson.JsonParser
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PostSetupTest {
    @Test
    fun `load completion writes the sorted registry names`() {
        Game.start()
        val json = JsonParser.parseString(File("rsmc/registries.json").readText()).asJsonObject
        for (key in listOf("items", "entities", "sounds", "biomes", "professions")) {
            val names = json.getAsJsonArray(key).map { it.asString }
            assertEquals(names.sorted(), names, key)
        }
    }
}
