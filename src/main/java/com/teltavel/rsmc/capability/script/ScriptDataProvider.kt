/*
 * Gives each holder its own ScriptData as a saveable capability. It answers only queries for the
 * script data capability and stores the map's JSON in a string tag.
 */
package com.teltavel.rsmc.capability.script

import com.teltavel.rsmc.capability.Capabilities
import net.minecraft.core.Direction
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.Tag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

class ScriptDataProvider : ICapabilitySerializable<Tag> {
    private val data = ScriptData()
    private val optional: LazyOptional<ScriptData> = LazyOptional.of { data }

    override fun <T : Any> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        return Capabilities.scriptData.capability.orEmpty(cap, optional)
    }

    override fun serializeNBT(): Tag = StringTag.m_129297_(data.writeToString())

    override fun deserializeNBT(nbt: Tag) {
        // Non-string tags are ignored, so the data keeps its current contents.
        val tag = nbt as? StringTag ?: return
        data.readFromString(tag.m_7916_())
    }
}
