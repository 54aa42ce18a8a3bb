/*
 * At load completion, dumps the names of five Forge registries into a JSON object, one sorted
 * array per registry, plus an "events" array. It then writes that object, pretty-printed, to
 * rsmc/registries.json under the process working directory and replaces any earlier contents.
 */
package com.teltavel.rsmc

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry

object PostSetup {

    @SubscribeEvent
    fun writeRegistries(event: FMLLoadCompleteEvent) {
        val json = jsonObject {
            mapRegistry("items", ForgeRegistries.ITEMS)
            mapRegistry("entities", ForgeRegistries.ENTITIES)
            mapRegistry("sounds", ForgeRegistries.SOUND_EVENTS)
            mapRegistry("biomes", ForgeRegistries.BIOMES)
            mapRegistry("professions", ForgeRegistries.PROFESSIONS)
            add("events", dumpEventClasses())
        }
        // A relative path, so the file lands wherever the game process was started.
        val dir = File("./rsmc")
        dir.mkdirs()
        val registries = File(dir, "registries.json")
        // createNewFile does nothing if the file exists; the writer below truncates it anyway.
        registries.createNewFile()
        registries.writer().use {
            GsonBuilder().setPrettyPrinting().create().toJson(json, it)
        }
    }

    fun <T : IForgeRegistryEntry<T>> JsonObject.mapRegistry(
        name: String,
        registry: IForgeRegistry<T>,
    ) {
        val array = JsonArray()
        // Sorting the full "namespace:path" strings keeps the output order stable between runs.
        for (entryName in registry.map { it.registryName.toString() }.sorted()) {
            array.add(entryName)
        }
        add(name, array)
    }

    /**
     * Always yields an empty array, so "events" is written as [].
     */
    fun dumpEventClasses() = JsonArray()
}
