package com.teltavel.rsmc.util

import net.minecraft.data.BlockFamily
import net.minecraft.world.level.block.Block

/** The family's fence, fence gate and sign; every family these are called on has them. */
fun getFence(family: BlockFamily): Block = family.fence!!
/**
 * Like getFence, these throw NullPointerException when the family lacks the block.
 */
fun getFenceGate(family: BlockFamily): Block = family.fenceGate!!
fun getSign(family: BlockFamily): Block = family.sign!!
