/*
 * A JSON holder whose get() builds a BoundaryValidator from count and the AABB that the boundary
 * definition produces.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.plugins.json.common.AABBDef
import com.teltavel.rsmc.spawner.BoundaryValidator

class BoundaryValidatorDef(
    val count: Int,
    val boundary: AABBDef
) {
    fun get() = BoundaryValidator(count, boundary.get())
}
