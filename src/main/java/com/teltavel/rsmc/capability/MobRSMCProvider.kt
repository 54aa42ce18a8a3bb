/*
 * Exposes a supplied RSMCData as a saveable capability. Queries for the rsmc capability get that
 * object, and saving or loading writes it into, or reads it from, a compound NBT tag.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.data.RSMCData
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

class MobRSMCProvider(private val rsmc: RSMCData) : ICapabilitySerializable<Tag>{

    private val optional: LazyOptional<RSMCData> = LazyOptional.of { rsmc }

    override fun <T : Any> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        // orEmpty yields the shared optional only for the matching capability and an empty one
        // otherwise.
        return Capabilities.rsmc.capability.orEmpty(cap, optional)
    }

    override fun serializeNBT(): Tag {
        val out = CompoundTag()
        rsmc.writeToNBT(out)
        return out
    }

    override fun deserializeNBT(nbt: Tag) {
        rsmc.readFromNBT(nbt as CompoundTag)
    }
}
