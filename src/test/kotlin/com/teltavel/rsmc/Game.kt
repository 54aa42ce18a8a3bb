package com.teltavel.rsmc

import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.fml.ModLoader

/** Starts the mod once per test run, the way the host does. */
object Game {
    fun start() {
        ModLoader.load(RSMC::class.java, Dist.CLIENT)
    }
}
