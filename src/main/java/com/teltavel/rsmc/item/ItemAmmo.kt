package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/**
 * Ammo fired by a launcher of the same [type]; the projectile takes [color].
 */
class ItemAmmo(properties: Properties, val type: ProjectileType, val color: Int) : Item(properties)
