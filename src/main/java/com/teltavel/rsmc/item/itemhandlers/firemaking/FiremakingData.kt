package com.teltavel.rsmc.item.itemhandlers.firemaking

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements

/**
 * What lighting a log takes ([requirements]) and the wood whose fire it makes.
 */
class FiremakingData(val requirements: SkillRequirements, val kit: WoodItemKit)
