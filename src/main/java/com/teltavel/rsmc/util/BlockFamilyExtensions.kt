/*
 * Adds read-only properties on BlockFamily that each pass one BlockFamily.Variant constant to
 * m_175952_ and return what it gives, so callers can write family.slab instead of naming the
 * variant. Every getter runs on each access and stores nothing. Each result is a nullable Block,
 * so callers must handle null.
 */
package com.teltavel.rsmc.util

import net.minecraft.data.BlockFamily
import net.minecraft.world.level.block.Block

public val BlockFamily.button: Block? get() = this.m_175952_(BlockFamily.Variant.BUTTON)
public val BlockFamily.chiseled: Block? get() = this.m_175952_(BlockFamily.Variant.CHISELED)
public val BlockFamily.cracked: Block? get() = this.m_175952_(BlockFamily.Variant.CRACKED)
public val BlockFamily.cut: Block? get() = this.m_175952_(BlockFamily.Variant.CUT)
public val BlockFamily.door: Block? get() = this.m_175952_(BlockFamily.Variant.DOOR)
public val BlockFamily.fence: Block? get() = this.m_175952_(BlockFamily.Variant.FENCE)
/**
 * The property name and its Variant constant are paired by hand, as fenceGate is with FENCE_GATE;
 * a mismatched pair would quietly return a different variant and still compile.
 */
public val BlockFamily.fenceGate: Block? get() = this.m_175952_(BlockFamily.Variant.FENCE_GATE)
public val BlockFamily.sign: Block? get() = this.m_175952_(BlockFamily.Variant.SIGN)
public val BlockFamily.slab: Block? get() = this.m_175952_(BlockFamily.Variant.SLAB)
public val BlockFamily.stairs: Block? get() = this.m_175952_(BlockFamily.Variant.STAIRS)
public val BlockFamily.pressurePlate: Block? get() = this.m_175952_(BlockFamily.Variant.PRESSURE_PLATE)
public val BlockFamily.polished: Block? get() = this.m_175952_(BlockFamily.Variant.POLISHED)
public val BlockFamily.trapdoor: Block? get() = this.m_175952_(BlockFamily.Variant.TRAPDOOR)
public val BlockFamily.wall: Block? get() = this.m_175952_(BlockFamily.Variant.WALL)
/**
 * wallSign reads WALL_SIGN, not SIGN, so it is a different lookup from sign above.
 */
public val BlockFamily.wallSign: Block? get() = this.m_175952_(BlockFamily.Variant.WALL_SIGN)
