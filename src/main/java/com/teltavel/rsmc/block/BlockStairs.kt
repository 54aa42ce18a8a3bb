/*
 * Defines a stairs block whose state holds FACING, HALF, SHAPE and WATERLOGGED, and whose other
 * behaviour comes from the model state passed to the constructor. Placement and neighbour updates
 * both call getShapeProperty, which reads the stairs in front of and behind this block to choose a
 * straight, inner or outer shape. The outline is then taken from tables built once, indexed
 * through shapeIndices. Most other overrides hand their work straight to modelBlock or modelState,
 * so the model block decides those results. Rotation and mirroring change only FACING and SHAPE
 * and never read the world.
 */
package com.teltavel.rsmc.block

import java.util.Random

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Explosion
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.Mirror
import net.minecraft.world.level.block.Rotation
import net.minecraft.world.level.block.SimpleWaterloggedBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.BooleanProperty
import net.minecraft.world.level.block.state.properties.DirectionProperty
import net.minecraft.world.level.block.state.properties.EnumProperty
import net.minecraft.world.level.block.state.properties.Half
import net.minecraft.world.level.block.state.properties.StairsShape
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Fluids
import net.minecraft.world.level.pathfinder.PathComputationType
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class BlockStairs(private val modelState: BlockState, properties: BlockBehaviour.Properties) : Block(properties), SimpleWaterloggedBlock {
    /**
     * The block of modelState, used by the overrides that forward without needing a state;
     * modelState itself is used where a state is passed on.
     */
    private val modelBlock: Block

    init {
        modelBlock = modelState.m_60734_()
        // Sets the default state to north-facing, bottom half, straight and dry. All four
        // properties must be the ones added in m_7926_, or setting them here fails.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(HALF, Half.BOTTOM).m_61124_(SHAPE, StairsShape.STRAIGHT).m_61124_(WATERLOGGED, false))
    }

    @SuppressWarnings("deprecation")
    override fun m_7923_(state: BlockState): Boolean {
        // Returns true for every state, whatever its properties.
        return true
    }

    @SuppressWarnings("deprecation")
    override fun m_5940_(state: BlockState, worldIn: BlockGetter, pos: BlockPos, context: CollisionContext): VoxelShape {
        // HALF picks the table and the other properties pick the entry. For example, a straight
        // top stair with facing term 0 reads shapeIndices[0] = 12, so bits 2 and 3 add SWD_CORNER
        // and SED_CORNER to the upper slab.
        return if (state.m_61143_(HALF) == Half.TOP) SLAB_TOP_SHAPES[shapeIndices[getShapeIndex(state)]] else SLAB_BOTTOM_SHAPES[shapeIndices[getShapeIndex(state)]]
    }

    private fun getShapeIndex(state: BlockState): Int {
        // STRAIGHT has ordinal 0, so a straight stair reads entries 0 to 3. OUTER_RIGHT has
        // ordinal 4 and reads 16 to 19, the end of the 20-entry table. The facing term must stay
        // within 0..3, or a row runs into the next shape's row.
        return state.m_61143_(SHAPE).ordinal * 4 + state.m_61143_(FACING).m_122416_()
    }

    @OnlyIn(Dist.CLIENT)
    override fun m_7100_(stateIn: BlockState, world: Level, pos: BlockPos, rand: Random) {
        // Forwards to the model block unchanged, so any effects it produces match the model.
        modelBlock.m_7100_(stateIn, world, pos, rand)
    }

    override fun m_6256_(state: BlockState, worldIn: Level, pos: BlockPos, player: Player) {
        // Forwards to modelState with this block's position and player.
        modelState.m_60686_(worldIn, pos, player)
    }

    override fun m_6786_(world: LevelAccessor, pos: BlockPos, state: BlockState) {
        modelBlock.m_6786_(world, pos, state)
    }

    override fun m_7325_(): Float {
        // The value comes entirely from the model block, so this stair matches its model.
        return modelBlock.m_7325_()
    }

    override fun m_6807_(state: BlockState, world: Level, pos: BlockPos, oldState: BlockState, isMoving: Boolean) {
        // Returns early when only the state changed and the block stayed the same. A new SHAPE
        // from m_7417_, for example, does not repeat the model's calls.
        if (state.m_60734_() === oldState.m_60734_()) {
            return
        }
        // Calls modelState first with Blocks.f_50016_ as the source, then passes the old state on
        // to it.
        modelState.m_60690_(world, pos, Blocks.f_50016_, pos, false)
        modelState.m_60696_(world, pos, oldState, false)
    }

    override fun m_6810_(state: BlockState, world: Level, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
        // Acts only when the block itself is replaced, not when this stair merely changes state.
        if (state.m_60734_() !== newState.m_60734_()) {
            modelState.m_60753_(world, pos, newState, isMoving)
        }
    }

    override fun m_141947_(world: Level, pos: BlockPos, state: BlockState, entity: Entity) {
        modelBlock.m_141947_(world, pos, state, entity)
    }

    override fun m_6724_(state: BlockState): Boolean {
        return modelBlock.m_6724_(state)
    }

    override fun m_7455_(state: BlockState, world: ServerLevel, pos: BlockPos, random: Random) {
        modelBlock.m_7455_(state, world, pos, random)
    }

    override fun m_7458_(state: BlockState, world: ServerLevel, pos: BlockPos, random: Random) {
        modelBlock.m_7458_(state, world, pos, random)
    }

    override fun m_6227_(state: BlockState, world: Level, pos: BlockPos, player: Player, handIn: InteractionHand, hit: BlockHitResult): InteractionResult {
        // The model state alone decides the InteractionResult; this block's own state and pos are
        // not passed on.
        return modelState.m_60664_(world, player, handIn, hit)
    }

    override fun m_7592_(world: Level, pos: BlockPos, explosionIn: Explosion) {
        modelBlock.m_7592_(world, pos, explosionIn)
    }

    override fun m_5573_(context: BlockPlaceContext): BlockState? {
        val direction = context.m_43719_()
        val pos = context.m_8083_()
        val fluidState = context.m_43725_().m_6425_(pos)
        // HALF is TOP when the context direction is DOWN and BOTTOM when it is UP. For any other
        // direction, the f_82480_ of the hit point minus the position's m_123342_ decides: 0.3
        // gives BOTTOM and 0.7 gives TOP. WATERLOGGED is true only when the fluid already at pos
        // is Fluids.f_76193_.
        val blockState = m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(HALF, if (direction != Direction.DOWN && (direction == Direction.UP || context.m_43720_().f_82480_ - pos.m_123342_() <= 0.5)) Half.BOTTOM else Half.TOP).m_61124_(WATERLOGGED, fluidState.m_76152_() === Fluids.f_76193_)
        // SHAPE is set last because getShapeProperty reads the FACING and HALF set on the line
        // above.
        return blockState.m_61124_(SHAPE, getShapeProperty(blockState, context.m_43725_(), pos))
    }

    override fun m_7417_(stateIn: BlockState, facing: Direction, facingState: BlockState, world: LevelAccessor, currentPos: BlockPos, facingPos: BlockPos): BlockState {
        if (stateIn.m_61143_(WATERLOGGED)) {
            // Only a waterlogged stair asks the world to handle its water, using the fluid's own
            // m_6718_ value.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world))
        }
        var state: BlockState
        // Neighbour changes on an axis that passes m_122479_ recompute SHAPE from the world.
        // Changes on any other axis leave the state to super.
        if (facing.m_122434_().m_122479_()) {
            state = stateIn.m_61124_(SHAPE, getShapeProperty(stateIn, world, currentPos))
        } else {
            state = super.m_7417_(stateIn, facing, facingState, world, currentPos, facingPos)
        }
        return state
    }

    override fun m_7357_(state: BlockState, world: BlockGetter, pos: BlockPos, pathType: PathComputationType): Boolean {
        // Returns false for every path computation type.
        return false
    }

    override fun m_6843_(state: BlockState, rot: Rotation): BlockState {
        // Only FACING turns; SHAPE keeps its left or right value.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)))
    }

    override fun m_6943_(state: BlockState, mirrorIn: Mirror): BlockState {
        val direction = state.m_61143_(FACING)
        val shape = state.m_61143_(SHAPE)
        // A mirror changes the state only when it runs across the facing's axis: LEFT_RIGHT for Z
        // facings, FRONT_BACK for X facings. Every other case falls through to super.
        when (mirrorIn) {
            Mirror.LEFT_RIGHT -> {
                if (direction.m_122434_() === Direction.Axis.Z) {
                    val mirroredShape: StairsShape
                    when (shape) {
                        StairsShape.INNER_LEFT -> mirroredShape = StairsShape.INNER_RIGHT
                        StairsShape.INNER_RIGHT -> mirroredShape = StairsShape.INNER_LEFT
                        StairsShape.OUTER_LEFT -> mirroredShape = StairsShape.OUTER_RIGHT
                        StairsShape.OUTER_RIGHT -> mirroredShape = StairsShape.OUTER_LEFT
                        else -> mirroredShape = StairsShape.STRAIGHT
                    }
                    // The stair is turned 180 degrees, and each inner and outer shape becomes its
                    // other-handed form.
                    return state.m_60717_(Rotation.CLOCKWISE_180).m_61124_(SHAPE, mirroredShape)
                }
            }
            Mirror.FRONT_BACK -> {
                if (direction.m_122434_() === Direction.Axis.X) {
                    val mirroredShape: StairsShape
                    when (shape) {
                        // Under FRONT_BACK, the inner shapes keep their value and only the outer
                        // shapes swap.
                        StairsShape.INNER_LEFT -> mirroredShape = StairsShape.INNER_LEFT
                        StairsShape.INNER_RIGHT -> mirroredShape = StairsShape.INNER_RIGHT
                        StairsShape.OUTER_LEFT -> mirroredShape = StairsShape.OUTER_RIGHT
                        StairsShape.OUTER_RIGHT -> mirroredShape = StairsShape.OUTER_LEFT
                        else -> mirroredShape = StairsShape.STRAIGHT
                    }
                    return state.m_60717_(Rotation.CLOCKWISE_180).m_61124_(SHAPE, mirroredShape)
                }
            }
            Mirror.NONE -> return super.m_6943_(state, mirrorIn)
        }
        return super.m_6943_(state, mirrorIn)
    }

    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {
        // Registers the four properties that the constructor's default state and every m_61124_
        // call in this class rely on.
        builder.m_61104_(FACING, HALF, SHAPE, WATERLOGGED)
    }

    override fun m_5888_(state: BlockState): FluidState {
        val waterlogged = state.m_61143_(BlockStairs.WATERLOGGED)
        // A waterlogged stair reports the water fluid's state with false; a dry one uses super's
        // result.
        return if (waterlogged) Fluids.f_76193_.m_76068_(false) else super.m_5888_(state)
    }

    companion object {
        val FACING: DirectionProperty = BlockStateProperties.f_61374_
        val HALF: EnumProperty<Half> = BlockStateProperties.f_61402_
        val SHAPE: EnumProperty<StairsShape> = BlockStateProperties.f_61398_
        val WATERLOGGED: BooleanProperty = BlockStateProperties.f_61362_
        /**
         * Full-width half slabs: the bottom one spans y 0 to 0.5 and the top one y 0.5 to 1.
         */
        private val AABB_SLAB_BOTTOM = Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 0.5, 1.0)
        private val AABB_SLAB_TOP = Shapes.m_83048_(0.0, 0.5, 0.0, 1.0, 1.0, 1.0)
        /**
         * Eight half-cube corners, one per letter set: W is x 0 to 0.5, N is z 0 to 0.5 and D is y
         * 0 to 0.5; E, S and U take the other halves.
         */
        private val NWD_CORNER = Shapes.m_83048_(0.0, 0.0, 0.0, 0.5, 0.5, 0.5)
        private val SWD_CORNER = Shapes.m_83048_(0.0, 0.0, 0.5, 0.5, 0.5, 1.0)
        private val NWU_CORNER = Shapes.m_83048_(0.0, 0.5, 0.0, 0.5, 1.0, 0.5)
        private val SWU_CORNER = Shapes.m_83048_(0.0, 0.5, 0.5, 0.5, 1.0, 1.0)
        private val NED_CORNER = Shapes.m_83048_(0.5, 0.0, 0.0, 1.0, 0.5, 0.5)
        private val SED_CORNER = Shapes.m_83048_(0.5, 0.0, 0.5, 1.0, 0.5, 1.0)
        private val NEU_CORNER = Shapes.m_83048_(0.5, 0.5, 0.0, 1.0, 1.0, 0.5)
        private val SEU_CORNER = Shapes.m_83048_(0.5, 0.5, 0.5, 1.0, 1.0, 1.0)
        /**
         * A top slab gains lower corners and a bottom slab gains upper ones. The argument order
         * sets bit 0 to NW, bit 1 to NE, bit 2 to SW and bit 3 to SE.
         */
        private val SLAB_TOP_SHAPES = makeShapes(AABB_SLAB_TOP, NWD_CORNER, NED_CORNER, SWD_CORNER, SED_CORNER)
        private val SLAB_BOTTOM_SHAPES = makeShapes(AABB_SLAB_BOTTOM, NWU_CORNER, NEU_CORNER, SWU_CORNER, SEU_CORNER)
        // Looked up by shape ordinal * 4 + horizontal facing; values are corner bitfields
        private val shapeIndices = intArrayOf(12, 5, 3, 10, 14, 13, 7, 11, 13, 7, 11, 14, 8, 4, 1, 2, 4, 1, 2, 8)

        private fun makeShapes(slabShape: VoxelShape, vararg corners: VoxelShape): Array<VoxelShape> {
            // Builds one shape for each bitfield from 0 to 16, so any value in shapeIndices, which
            // reaches at most 14, is a valid index.
            return Array(17) { i -> combineShapes(i, slabShape, corners) }
        }

        // Each set bit in bitfield adds the matching corner to the slab shape
        private fun combineShapes(bitfield: Int, slabShape: VoxelShape, corners: Array<out VoxelShape>): VoxelShape {
            var shape = slabShape
            for (i in corners.indices) {
                // For example, bitfield 5 sets bits 0 and 2, so corners[0] and corners[2] are
                // joined to the slab and the others are skipped.
                if (bitfield and (1 shl i) != 0) {
                    shape = Shapes.m_83110_(shape, corners[i])
                }
            }
            return shape
        }

        private fun getShapeProperty(state: BlockState, world: BlockGetter, pos: BlockPos): StairsShape {
            val direction = state.m_61143_(BlockStairs.FACING)
            val frontState = world.m_8055_(pos.m_142300_(direction))
            // The outer case needs the front block to be this class's stairs, with the same HALF
            // and a facing on the other axis. The side opposite the front stair's facing must also
            // not hold a stair that matches this one.
            return if (isBlockStairs(frontState) && state.m_61143_(BlockStairs.HALF) === frontState.m_61143_(BlockStairs.HALF) && frontState.m_61143_(BlockStairs.FACING).m_122434_() !== state.m_61143_(BlockStairs.FACING).m_122434_() && isDifferentStairs(state, world, pos, frontState.m_61143_(BlockStairs.FACING).m_122424_())) {
                val outerShape: StairsShape
                // The front stair's facing decides the hand: equal to m_122428_ of this facing
                // gives OUTER_LEFT, and any other gives OUTER_RIGHT.
                if (frontState.m_61143_(BlockStairs.FACING) === direction.m_122428_()) {
                    outerShape = StairsShape.OUTER_LEFT
                } else {
                    outerShape = StairsShape.OUTER_RIGHT
                }
                outerShape
            } else {
                // Checked only when the outer case fails, so a stair with both a front and a back
                // partner is always outer.
                val backState = world.m_8055_(pos.m_142300_(direction.m_122424_()))
                val innerShape: StairsShape
                if (isBlockStairs(backState) && state.m_61143_(BlockStairs.HALF) === backState.m_61143_(BlockStairs.HALF) && backState.m_61143_(BlockStairs.FACING).m_122434_() !== state.m_61143_(BlockStairs.FACING).m_122434_() && isDifferentStairs(state, world, pos, backState.m_61143_(BlockStairs.FACING))) {
                    innerShape = if (backState.m_61143_(BlockStairs.FACING) === direction.m_122428_()) {
                        StairsShape.INNER_LEFT
                    } else {
                        StairsShape.INNER_RIGHT
                    }
                } else {
                    innerShape = StairsShape.STRAIGHT
                }
                innerShape
            }
        }

        private fun isDifferentStairs(state: BlockState, world: BlockGetter, pos: BlockPos, face: Direction): Boolean {
            val neighbour = world.m_8055_(pos.m_142300_(face))
            // True unless the neighbour is a stair of this class with the same FACING and the same
            // HALF. Any other block counts as different, stairs of other classes included.
            return !isBlockStairs(neighbour) || neighbour.m_61143_(BlockStairs.FACING) !== state.m_61143_(BlockStairs.FACING) || neighbour.m_61143_(BlockStairs.HALF) !== state.m_61143_(BlockStairs.HALF)
        }

        fun isBlockStairs(state: BlockState): Boolean {
            // Only instances of this class count, so other stairs blocks never join with these.
            return state.m_60734_() is BlockStairs
        }
    }
}
