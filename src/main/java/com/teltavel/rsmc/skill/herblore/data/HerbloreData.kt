/*
 * Two lookups from item to PotionMixin, one for herbs and one for liquids. Adding an item again
 * replaces its mixin, and unknown items give null.
 */
package com.teltavel.rsmc.skill.herblore.data

import net.minecraft.world.item.Item

/** The herbs and liquids potions are mixed from. */
object HerbloreData {
    private val herbs = HashMap<Item, PotionMixin>()
    private val liquids = HashMap<Item, PotionMixin>()

    fun addHerb(item: Item, mixin: PotionMixin) {
        herbs[item] = mixin
    }

    fun addLiquid(item: Item, mixin: PotionMixin) {
        liquids[item] = mixin
    }

    fun getHerb(item: Item): PotionMixin? = herbs[item]

    fun getLiquid(item: Item): PotionMixin? = liquids[item]
}
