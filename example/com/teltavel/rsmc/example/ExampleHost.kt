package com.teltavel.rsmc.example

import com.teltavel.rsmc.RSMC
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.fml.ModLoader
import net.minecraftforge.registries.ForgeRegistries

/** Does the host's part: loads the mod as Forge does on a client, then prints what each registry holds. */
fun main() {
    ModLoader.load(RSMC::class.java, Dist.CLIENT)
    for (registry in ForgeRegistries.ALL) {
        // Prints one line per registry: its name and how many keys it holds.
        println("${registry.registryName}: ${registry.keys.size}")
    }
}
