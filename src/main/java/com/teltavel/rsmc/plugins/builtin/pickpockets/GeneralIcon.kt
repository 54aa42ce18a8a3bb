/*
 * Icon held as a lambda, so the chisel stack is built on each invocation rather than when the file
 * loads.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

internal val GeneralIcon = { getStack(ItemLibrary.item_chisel.get()) }
