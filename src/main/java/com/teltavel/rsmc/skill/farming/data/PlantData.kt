/*
 * Plant kinds carry a seed item and a required level. The four kit-backed kinds take both values
 * from their kit, so each plant's seed and level always match its kit's.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.world.item.Item

/** A farmed plant. */
abstract class PlantData(val seed: Item, val level: Int)

class BushData(val kit: BerryItemKit) : PlantData(kit.seed, kit.level)

class FruitTreeData(val kit: FruitItemKit) : PlantData(kit.seed, kit.level)

class HerbData(val kit: HerbItemKit) : PlantData(kit.seed, kit.level)

class WoodTreeData(val kit: WoodItemKit) : PlantData(kit.seed, kit.level)
