/*
 * Holds the loaded clues and picks one at random for a given difficulty. ClueDifficulties is
 * declared as a dependency. After loading, each clue is cached as a weighted entry with its weight
 * and tail, and clearExtra empties that cache.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.util.Random

object Clues : StringValueDataManager<Clue>("clues", Clue.Def::class) {

    override fun getDependencies(list: List<DataManager<*>>): List<ClueDifficulties> {
        return listOf(ClueDifficulties)
    }

    private val weightedItems = mutableListOf<WeightedObject<Clue>>()

    override fun clearExtra() {
        weightedItems.clear()
    }

    override fun postLoad() {
        weightedItems.addAll(
            allItems.map {
                WeightedObject(
                    it,
                    it.weight,
                    it.tail
                )
            }
        )
    }

    /**
     * The cache is filtered on every call, so only clues valid for the difficulty compete, each by
     * its own weight.
     */
    fun getRandomForDifficulty(random: Random, difficulty: ClueDifficulty): Clue? {
        return WeightedObjects.getRandomItem(
            random,
            weightedItems.filter { it.item.isValidForDifficulty(difficulty) }
        )
    }

}
