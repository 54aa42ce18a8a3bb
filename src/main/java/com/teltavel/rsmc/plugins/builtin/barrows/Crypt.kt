/*
 * Holds a crypt's entry and exit points and its summon region, and Def resolves each one through
 * its own get.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.plugins.json.common.Region

class Crypt(
    val enter: RegionAndPosition,
    val exit: RegionAndPosition,
    val summon: Region
) {
    class Def(
        val enter: RegionAndPosition.Def,
        val exit: RegionAndPosition.Def,
        val summon: Region.Def
    ) {
        fun get() = Crypt(enter.get(), exit.get(), summon.get())
    }
}
