/*
 * Icon held as a lambda, so the gold coin stack is built on each invocation rather than at load.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary

internal val NitwitIcon = { getStack(ItemLibrary.item_gold_coin.get()) }
