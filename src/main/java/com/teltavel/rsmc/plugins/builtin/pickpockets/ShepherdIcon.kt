/*
 * Icon held as a lambda, so the wool ball stack is built on each invocation rather than at load.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

internal val ShepherdIcon = { getStack(ItemLibrary.item_wool_ball.get()) }
