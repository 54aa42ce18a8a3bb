/*
 * Builds new item properties tied to this tab, with repair turned off.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

fun CreativeModeTab.getProps() : Item.Properties = Item.Properties().m_41491_(this).setNoRepair()
