/*
 * Abyss obstacle with a horizontal facing property; the obstacle logic is inherited unchanged, and
 * itemValid keeps its accept-all default because it is not passed on.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.SkillBase

import net.minecraft.core.Direction
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties

class BlockAbyssalRotated(
   properties: BlockBehaviour.Properties,
   requiredSkill: SkillBase?,
   isRightClick: Boolean,
   key: String,
)
   : BlockAbyssal(properties, requiredSkill, isRightClick, key) {
   init {
      // f_49792_ already holds the facing property here, because the Block constructor has run
      // m_7926_ before this init block.
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH))
   }

   override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
      builder.m_61104_(BlockStateProperties.f_61374_)
   }

   override fun m_5573_(context: BlockPlaceContext): BlockState? {
      // Faces opposite the player's horizontal look: a player looking north places a block facing
      // south, toward them.
      return m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_())
   }
}
