package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

/** A metal kit's cooking range. */
class BlockRange(properties: BlockBehaviour.Properties, val requirements: SkillRequirements, val bonus: Double) : Block(properties)
