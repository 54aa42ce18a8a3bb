package com.teltavel.rsmc.item.model.armor

/**
 * The metal armour renderers.
 */
object GenericArmorModelSet : StandardArmorModelSet("metal")
