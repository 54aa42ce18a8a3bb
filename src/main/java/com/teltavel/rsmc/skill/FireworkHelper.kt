/*
 * Builds firework rocket stacks from plain numbers and launches copies of them around a player.
 * makeFirework writes the Fireworks tag with one identical explosion entry per count, so every
 * burst shares its shape, flicker and colours. spawnRocketsAtEntity spawns four rockets, each one
 * block to a different side on x or z and one block up.
 */
package com.teltavel.rsmc.skill

import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.FireworkRocketEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level

object FireworkHelper {
    /** A rocket of [explosions] explosions of shape [type] in [colors], flight [flight], flickering if [flicker] > 0. */
    fun makeFirework(type: Int, flight: Int, explosions: Int, flicker: Int, colors: IntArray): ItemStack {
        val stack = ItemStack(Items.FIREWORK_ROCKET)
        val list = ListTag()
        // An explosions count of 0 or less leaves the list empty, which gives a rocket with no
        // bursts.
        repeat(explosions) {
            list.add(CompoundTag().apply {
                // Type and Flight are stored as bytes, so values outside -128..127 wrap; for
                // example, 300 becomes 44.
                putByte("Type", type.toByte())
                putBoolean("Flicker", flicker > 0)
                putIntArray("Colors", colors)
            })
        }
        stack.getOrCreateTagElement("Fireworks").apply {
            putByte("Flight", flight.toByte())
            put("Explosions", list)
        }
        return stack
    }

    /** Launches one [rocket] from each side of the player. */
    fun spawnRocketsAtEntity(player: Player, world: Level, rocket: ItemStack) {
        for ((dx, dz) in listOf(1.0 to 0.0, -1.0 to 0.0, 0.0 to 1.0, 0.0 to -1.0)) {
            // Each rocket entity receives rocket.m_41777_() rather than the passed stack itself.
            world.m_7967_(FireworkRocketEntity(world, player.m_20185_() + dx, player.m_20186_() + 1.0, player.m_20189_() + dz, rocket.m_41777_()))
        }
    }
}
