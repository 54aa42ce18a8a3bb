// Stand-in for Minecraft's Block: a kind of block, registered by name, with its states (from
// createBlockStateDefinition) and the block-kind hooks; its item form is the BlockItem registered for it.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class Block extends BlockBehaviour implements ItemLike {
    /** setBlock flags */
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_INVISIBLE = 4, UPDATE_IMMEDIATE = 8, UPDATE_KNOWN_SHAPE = 16, UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** createBlockStateDefinition: adds the block's properties */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }
    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultBlockState = state; }
    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultBlockState; }
    public final BlockState defaultBlockState() { return defaultBlockState; }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.LivingEntity placer, ItemStack stack) {}
    /** playerWillDestroy */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}
    /** playerDestroy: the block a player broke drops its item */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        // Drops one item of this block whatever the tool; Minecraft instead drops the loot-table
        // results and also counts the stat and adds exhaustion.
        m_49840_(level, pos, new ItemStack(m_5456_()));
    }
    /** popResource: drops a stack at the block */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Minecraft also skips drops when the tile-drop game rule is off, and it offsets the item
        // randomly instead of placing it at the exact centre.
        if (level.f_46443_ || stack.isEmpty()) return;
        ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
        level.m_7967_(item);
    }
    /** animateTick: client visuals */
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random random) {}
    /** destroy */
    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {}
    /** getExplosionResistance */
    public float m_7325_() { return f_60444_; }
    /** stepOn */
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}
    /** wasExploded */
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {}
    /** propagatesSkylightDown */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !f_60443_ && state.m_60819_().m_76178_(); }
    /** Forge: canSustainPlant; dirt-like blocks hold plains plants, sand holds desert plants */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        // Forge's version checks block tags rather than materials, needs water next to the soil
        // for beach plants and accepts more plant types, which give false here.
        PlantType type = plantable.getPlantType(level, pos.m_142300_(facing));
        Material m = f_60442_;
        if (type == PlantType.PLAINS) return m == Material.f_76314_ || m == Material.f_76315_;
        if (type == PlantType.DESERT) return m == Material.f_76317_;
        if (type == PlantType.BEACH) return m == Material.f_76314_ || m == Material.f_76315_ || m == Material.f_76317_;
        return false;
    }

    /** asItem: the item registered for this block, or air */
    @Override public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
    public Item asItem() { return m_5456_(); }
    /** byItem */
    public static Block m_49814_(Item item) { return item instanceof BlockItem b ? b.m_40614_() : Blocks.f_50016_; }
    /** getDescriptionId */
    public String m_7705_() {
        if (descriptionId == null) descriptionId = getRegistryName() == null ? "block.unregistered" : "block." + getRegistryName().getNamespace() + "." + getRegistryName().getPath().replace('/', '.');
        return descriptionId;
    }
    public String getDescriptionId() { return m_7705_(); }
    /** getName */
    public MutableComponent m_49954_() { return new TranslatableComponent(m_7705_()); }

    @Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
