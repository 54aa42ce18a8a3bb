package com.teltavel.rsmc.skill.construction

import net.minecraft.world.item.ItemStack

/** The prefab a carpenter table's grid makes now. */
class PrefabResult(val prefab: Prefab, val stack: ItemStack, val craftTime: Float) {
    /**
     * Equal when made by the same prefab, whatever the stack or craft time.
     */
    override fun equals(other: Any?) = other is PrefabResult && other.prefab == prefab

    override fun hashCode() = prefab.hashCode()
}
