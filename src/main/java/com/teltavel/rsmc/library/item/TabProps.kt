package com.teltavel.rsmc.library.item

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

/** Fresh properties in this tab, with repair turned off. */
val CreativeModeTab.props: Item.Properties get() = getProps()

/**
 * The property getter already compiles to getProps(CreativeModeTab), so this needs another JVM
 * name.
 */
@JvmName("propsOf")
fun getProps(tab: CreativeModeTab): Item.Properties = tab.getProps()
