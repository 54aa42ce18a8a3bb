package com.teltavel.rsmc.library.kit

/** The skill level a kit of this tier is made at: tier 1 gives 0, each further tier 15. */
fun levelForTier(tierValue: Double) = ((tierValue - 1.0) * 15.0).toInt()

/** Durability of a kit's tools and armour: tier 1 gives 300, tier 5 gives 3500. */
fun maxUsesForTier(tierValue: Double) = ((tierValue + 2.0) * tierValue * 100.0).toInt()

/** The level needed to use a kit's equipment: ten per tier above 1, so rune (5) gives 40. */
fun usageLevelForTier(tierValue: Double) = ((tierValue - 1.0) * 10.0).toInt()
