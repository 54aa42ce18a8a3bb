/*
 * Each invocation builds a new ItemArtisan from Props.tools with m_41487_(1) and m_41503_(250)
 * applied.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemArtisan

internal object ItemChiselSupplier : () -> ItemArtisan by {
    ItemArtisan(Props.tools.m_41487_(1).m_41503_(250))
}
