/*
 * Each invocation builds a new ItemConstructionPrefab from the fletching properties held in Props.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemConstructionPrefab

internal object ItemConstructionPrefabSupplier : () -> ItemConstructionPrefab by {
    ItemConstructionPrefab(
        Props.fletching
    )
}
