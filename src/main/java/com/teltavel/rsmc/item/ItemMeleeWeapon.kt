package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * A melee weapon or shield.
 */
open class ItemMeleeWeapon(properties: Properties) : Item(properties)
