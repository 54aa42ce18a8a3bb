/*
 * A named data manager that maps items to the skill requirements for breaking, parsed as
 * BreakRequirementDef.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.data.ItemValueDataManager
import com.teltavel.rsmc.plugins.json.BreakRequirementDef

object BreakRequirements : ItemValueDataManager<SkillRequirements>("breakRequirements", BreakRequirementDef::class)
