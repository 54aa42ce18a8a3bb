package com.teltavel.rsmc.data

import java.util.UUID

/** A player's data key in the all-players map. */
data class PlayerKey(val uuid: UUID)

/** Every player's data as the client last received it (for the leaderboards). */
val allPlayerData = HashMap<PlayerKey, RSMCData>()

/** Stores received player data; replace drops what was held before. */
fun setAllPlayerData(replace: Boolean, data: Map<PlayerKey, RSMCData>) {
    /**
     * With replace false, entries merge and new data overwrites entries with the same key.
     */
    if (replace) allPlayerData.clear()
    allPlayerData.putAll(data)
}
