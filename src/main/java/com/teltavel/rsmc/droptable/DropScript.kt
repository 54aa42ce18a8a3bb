package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.provider.DropResult
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.item.ItemStack

/** Gates a drop (isValid) or acts on what it gave (onDrop). */
interface DropScript : BaseScript {
    /**
     * The default accepts, so scripts that only act in onDrop need not override it.
     */
    fun isValid(context: DropTableContext): Boolean = true

    /**
     * This runs after the provider has made the result, for gating scripts and custom effects
     * alike.
     */
    fun onDrop(context: DropTableContext, result: DropResult) {}
}

/** A drop whose items a script makes. */
interface DropProviderScript : BaseScript {
    fun getDrops(context: DropTableContext): List<ItemStack>
}

/** Adds weighted drops to a table at roll time. */
interface DropGeneratorScript : BaseScript {
    fun generateDrops(context: DropTableContext): List<WeightedObject<Drop>>
}
