/*
 * Lists three statuses, with a companion lookup that maps a player to one of them.
 */
package com.teltavel.rsmc.world.poh

import net.minecraft.world.entity.player.Player

enum class POHStatus {
    OWNER,
    NOT_OWNER,
    NOT_POH;

    companion object {
        fun getPOHStatus(player: Player): POHStatus {
            return NOT_POH;
        }
    }
}
