/*
 * Provider that never yields anything; it is read only from a JSON null and writes no def back.
 */
package com.teltavel.rsmc.droptable.provider

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.SpecialDeserializer
import com.teltavel.rsmc.plugins.api.PluginManager

object NothingDrop : DropProvider, SpecialDeserializer<DropProvider> {
    override fun getResult(context: DropTableContext, data: DropData): DropResult = DropResult.EMPTY
    override fun deserialize(input: JsonElement, manager: PluginManager): DropProvider? =
        if (input is JsonNull) NothingDrop else null

    override fun toDef() = null
}
