// Stand-in for Minecraft's BlockBehaviour: a block kind's properties and the hooks the game calls on it,
// with their default behaviour; BlockStateBase forwards a state's calls to its block.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Random;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected final Material f_60442_;
    protected final boolean f_60443_;
    protected final float f_60444_;
    protected final boolean f_60445_;
    protected final SoundType f_60446_;
    protected final float f_60447_, f_60448_, f_60449_;
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        this.f_60442_ = properties.material;
        this.f_60443_ = properties.hasCollision;
        this.f_60444_ = properties.explosionResistance;
        this.f_60445_ = properties.isRandomlyTicking;
        this.f_60446_ = properties.soundType;
        this.f_60447_ = properties.friction;
        this.f_60448_ = properties.speedFactor;
        this.f_60449_ = properties.jumpFactor;
    }

    /** use: a player right-clicks the block */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    /** attack: a player starts hitting the block */
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {}
    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}
    /** onRemove: drops the block entity when another block takes the place */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }
    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean isMoving) {}
    /** updateShape: a neighbour changed; returns the state to keep */
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) { return state; }
    /** isPathfindable */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Land and air here ask only whether the block has collision, and water needs the fluid
        // type to equal Fluids.f_76193_, unlike Minecraft, which tests for a full collision shape
        // and for the water tag.
        return switch (type) {
            case LAND -> !f_60443_;
            case WATER -> level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
            case AIR -> !f_60443_;
        };
    }
    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    /** useShapeForLightOcclusion */
    public boolean m_7923_(BlockState state) { return false; }
    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /** getShadeBrightness */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return f_60443_ && f_60439_.canOcclude ? 0.2F : 1.0F; }
    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return f_60445_; }
    /** randomTick: by default the scheduled tick */
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) { m_7458_(state, level, pos, random); }
    /** tick: a scheduled tick */
    public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {}


    /** Stand-in for BlockBehaviour.Properties: how a block kind is built. */
    public static class Properties {
        Material material;
        MaterialColor color;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance, destroyTime;
        boolean requiresCorrectToolForDrops, isRandomlyTicking;
        float friction = 0.6F, speedFactor = 1.0F, jumpFactor = 1.0F;
        boolean canOcclude = true, isAir, dynamicShape;

        private Properties(Material material, MaterialColor color) { this.material = material; this.color = color; }

        /** of */
        public static Properties m_60939_(Material material) { return new Properties(material, material.m_76339_()); }
        public static Properties of(Material material) { return m_60939_(material); }
        /** copy */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = block.f_60439_, c = new Properties(p.material, p.color);
            c.hasCollision = p.hasCollision; c.soundType = p.soundType; c.lightEmission = p.lightEmission;
            c.explosionResistance = p.explosionResistance; c.destroyTime = p.destroyTime;
            c.requiresCorrectToolForDrops = p.requiresCorrectToolForDrops; c.isRandomlyTicking = p.isRandomlyTicking;
            c.friction = p.friction; c.speedFactor = p.speedFactor; c.jumpFactor = p.jumpFactor;
            c.canOcclude = p.canOcclude; c.isAir = p.isAir; c.dynamicShape = p.dynamicShape;
            return c;
        }
        public static Properties copy(BlockBehaviour block) { return m_60926_(block); }

        /** noCollission */
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        /** noOcclusion */
        public Properties m_60955_() { canOcclude = false; return this; }
        /** sound */
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }
        public Properties strength(float destroyTime, float explosionResistance) { return m_60913_(destroyTime, explosionResistance); }
        /** strength */
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties strength(float strength) { return m_60978_(strength); }
        /** instabreak */
        public Properties m_60966_() { return m_60978_(0.0F); }
        /** randomTicks */
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        /** requiresCorrectToolForDrops */
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        /** air */
        public Properties m_60996_() { isAir = true; return this; }

    }

    /** Stand-in for BlockBehaviour.BlockStateBase: a state's calls, forwarded to its block. */
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) { super(owner, values); }

        protected abstract BlockState m_7160_();

        /** getBlock */
        public Block m_60734_() { return f_61112_; }
        public Block getBlock() { return f_61112_; }
        /** is(Block) */
        public boolean m_60713_(Block block) { return f_61112_ == block; }
        /** is(tag) */
        public boolean m_204336_(TagKey<Block> tag) { return tag.contains(f_61112_); }
        /** isAir */
        public boolean m_60795_() { return f_61112_.f_60439_.isAir; }
        public boolean isAir() { return m_60795_(); }
        /** getMaterial */
        public Material m_60767_() { return f_61112_.f_60442_; }
        public Material getMaterial() { return m_60767_(); }
        /** requiresCorrectToolForDrops */
        public boolean m_60834_() { return f_61112_.f_60439_.requiresCorrectToolForDrops; }
        /** getDestroySpeed: the hardness, -1 for a block that cannot be broken */
        public float m_60800_(BlockGetter level, BlockPos pos) { return f_61112_.f_60439_.destroyTime; }
        /** hasBlockEntity */
        public boolean m_155947_() { return f_61112_ instanceof net.minecraft.world.level.block.EntityBlock; }
        /** getFluidState */
        public FluidState m_60819_() { return f_61112_.m_5888_(m_7160_()); }
        /** isRandomlyTicking */
        public boolean m_60823_() { return f_61112_.m_6724_(m_7160_()); }
        /** getShape */
        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return m_60651_(level, pos, CollisionContext.m_82749_()); }
        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { return f_61112_.m_5940_(m_7160_(), level, pos, context); }
        /** rotate */
        public BlockState m_60717_(Rotation rotation) { return f_61112_.m_6843_(m_7160_(), rotation); }
        /** mirror */
        public BlockState m_60715_(Mirror mirror) { return f_61112_.m_6943_(m_7160_(), mirror); }
        /** use */
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit); }
        /** attack */
        public void m_60686_(Level level, BlockPos pos, Player player) { f_61112_.m_6256_(m_7160_(), level, pos, player); }
        /** neighborChanged */
        public void m_60690_(Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean isMoving) { f_61112_.m_6861_(m_7160_(), level, pos, neighbor, neighborPos, isMoving); }
        /** onPlace */
        public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) { f_61112_.m_6807_(m_7160_(), level, pos, oldState, isMoving); }
        /** onRemove */
        public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) { f_61112_.m_6810_(m_7160_(), level, pos, newState, isMoving); }
        /** updateShape */
        public BlockState m_60728_(Direction d, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return f_61112_.m_7417_(m_7160_(), d, neighbor, level, pos, neighborPos); }
        /** randomTick */
        public void m_60735_(ServerLevel level, BlockPos pos, Random random) { f_61112_.m_7455_(m_7160_(), level, pos, random); }
        /** Forge: canSustainPlant */
        public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, net.minecraftforge.common.IPlantable plantable) {
            return f_61112_.canSustainPlant(m_7160_(), level, pos, facing, plantable);
        }
    }
}
