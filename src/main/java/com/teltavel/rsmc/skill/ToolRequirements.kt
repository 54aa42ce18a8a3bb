package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.data.ItemValueDataManager
import com.teltavel.rsmc.plugins.json.ToolRequirementDef

/** Skill requirements to use an item as a tool, loaded under "toolRequirements". */
object ToolRequirements : ItemValueDataManager<SkillRequirements>("toolRequirements", ToolRequirementDef::class)
