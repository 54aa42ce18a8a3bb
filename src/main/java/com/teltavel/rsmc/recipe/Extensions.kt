package com.teltavel.rsmc.recipe

import net.minecraft.world.Container
import net.minecraft.world.item.ItemStack

/** Slot of a station's auxiliary item (tool, mould...), left out of its inputs. */
const val AUXILIARY_SLOT = 9

/** The non-empty input stacks of a station's container: every slot but the auxiliary one. */
fun Container.getItems(): List<ItemStack> =
    (0 until containerSize).filter { it != AUXILIARY_SLOT }.map { getItem(it) }.filter { !it.isEmpty }
