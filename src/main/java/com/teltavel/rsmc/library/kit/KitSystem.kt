/*
 * Keeps kits in insertion order by material name, records every system in a shared map under its
 * name, and picks kits uniformly or by weight.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects

import java.util.LinkedHashMap
import java.util.Random

import kotlin.random.asKotlinRandom

open class KitSystem<K : ItemKit>(name: String) : Iterable<K> {
	private val kits = LinkedHashMap<String, K>()

	init {
		// A later system with the same name replaces this one in the map.
		kitSystems[name] = this
	}

	private val values: Collection<K>
		get() = kits.values

	val valuesList: List<K>
		get() = kits.values.toList()


	private val weighted: List<WeightedObject<K>>
		get() = map { WeightedObject(it, it.weight) }

	/**
	 * A kit with an existing material name replaces the earlier one; the kit is returned.
	 */
	fun K.register() = also {
		kits[it.materialName] = it
	}

	operator fun get(name: String): K? {
		return kits[name]
	}

	override fun iterator() = values.iterator()

	/**
	 * Throws on an empty system, as Collection.random does.
	 */
	fun getRandom(rand: Random) = values.random(rand.asKotlinRandom())

    fun getWeightedRandom(rand: Random, luck: Float = 0f): K? = WeightedObjects.getRandomItem(rand, weighted, luck)

    companion object {
        val kitSystems = LinkedHashMap<String, KitSystem<*>>()
    }
}
