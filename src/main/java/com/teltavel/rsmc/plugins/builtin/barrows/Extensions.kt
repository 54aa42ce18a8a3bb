/*
 * Checks whether a Level's dimension key equals the barrows or abyss level key.
 */
@file:JvmName("ExtensionsKt")

package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.world.abyss.AbyssData
import com.teltavel.rsmc.world.barrows.BarrowsData
import net.minecraft.world.level.Level

fun Level.isBarrows(): Boolean = this.m_46472_() == BarrowsData.levelKey

fun Level.isAbyss(): Boolean = this.m_46472_() == AbyssData.levelKey
