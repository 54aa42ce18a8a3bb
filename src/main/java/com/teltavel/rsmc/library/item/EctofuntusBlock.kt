/*
 * Creates a block from Material.f_76278_; the lambda passed to m_60953_ returns 10, and m_60913_
 * gets -1.0 and 10,000.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material

val EctofuntusBlock = fun() = Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60953_ { 10 }.m_60913_(-1.0f, 10_000f))
