/*
 * Gives each holder its own StatusEffectManager as a saveable capability. It answers only queries
 * for the status effects capability and hands NBT saving and loading to the manager.
 */
package com.teltavel.rsmc.capability

import com.teltavel.rsmc.statuseffects.StatusEffectManager
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.Tag
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

class StatusEffectsProvider : ICapabilitySerializable<Tag>{
    private val manager = StatusEffectManager()
    private val optional: LazyOptional<StatusEffectManager> = LazyOptional.of { manager }

    override fun <T : Any> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> {
        return Capabilities.statusEffects.capability.orEmpty(cap, optional)
    }

    override fun serializeNBT(): Tag = manager.serializeNBT()
    /**
     * Tags that are not compound are ignored, which leaves the manager's current state untouched.
     */
    override fun deserializeNBT(nbt: Tag) {
        (nbt as? CompoundTag)?.let{ tag ->
            manager.readFromNBT(tag)
        }
    }
}
