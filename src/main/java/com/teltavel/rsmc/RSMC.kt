package com.teltavel.rsmc

import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

@Mod("rsmc")
class RSMC {
    init {
        val bus = FMLJavaModLoadingContext.get().modEventBus
        bus.register(PostSetup)
    }
}
