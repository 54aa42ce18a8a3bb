/*
 * Registers blocks on a deferred register under "rsmc". For each block it also registers, right
 * away, a block item of the same name through ItemLibrary, so every block name is also an item
 * name. register(bus) attaches the register to the bus.
 */
package com.teltavel.rsmc.library.block

import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.item.BlockItemSupplier
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.level.block.Block
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/** The mod's blocks; each comes with its block item, shown in [tab] when one is given. */
object BlockLibrary : Library<Block>() {
    private val BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rsmc")

    fun register(bus: IEventBus) = BLOCKS.register(bus)

    /**
     * The block item is given the block's RegistryObject, so it can resolve the block once
     * registration has filled it.
     */
    fun <T : Block> register(name: String, tab: CreativeModeTab? = null, supplier: () -> T): RegistryObject<T> =
        BLOCKS.register(name) { supplier() }.also { ItemLibrary.item(name, BlockItemSupplier(tab, it)) }
}
