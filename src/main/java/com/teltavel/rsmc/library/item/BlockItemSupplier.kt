/*
 * Makes a new BlockItem each time it is invoked, wrapping the registered block.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.RegistryObject

class BlockItemSupplier(private val group: CreativeModeTab?, private val block: RegistryObject<*>) : () -> BlockItem {
    override fun invoke(): BlockItem {
        val props = Item.Properties()
        // m_41491_ is only called when a group was supplied; otherwise the properties stay at
        // their defaults.
        if (group != null) {
            props.m_41491_(group)
        }
        // The cast throws if the registry object holds anything other than a Block.
        return BlockItem(block.get() as Block, props)
    }
}
