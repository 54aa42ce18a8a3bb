/*
 * Finds the first loaded recipe, in allItems order, that the grid and player match.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

/** Carpenter table recipes, loaded under "prefabs". */
object Prefabs : StringValueDataManager<Prefab>("prefabs", Prefab.Def::class) {
    /**
     * Null when no prefab matches. Otherwise the result pairs the prefab with m_41777_ of its
     * output and with its craft time.
     */
    fun findMatchingPrefab(container: Container, player: Player): PrefabResult? =
        allItems.firstOrNull { it.matches(container, player) }?.let { PrefabResult(it, it.output.m_41777_(), it.craftTime) }
}
