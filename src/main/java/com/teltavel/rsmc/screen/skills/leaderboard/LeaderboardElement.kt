package com.teltavel.rsmc.screen.skills.leaderboard

import com.teltavel.rsmc.screen.tooltip.Tooltip
import java.util.UUID
import net.minecraft.network.chat.Component

/** One ranked player. */
class LeaderboardElement(val uuid: UUID, val displayName: Component, val tooltip: Tooltip? = null)
