// Stand-in for Minecraft's ServerPlayerGameMode: the game's calls when a player uses or breaks blocks and uses items.
// Right-click on a block: RightClickBlock event, then the block's use, then the held item's useOn. Breaking (outside
// creative, not a block of hardness -1): the BreakEvent, then the block's playerWillDestroy, its removal, destroy and
// (not in creative) playerDestroy.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) { this.f_9245_ = player; }

    /** useItemOn: a right-click on a block with what is in the hand */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        boolean skipBlock = player.isSecondaryUseActive() && (!player.m_21205_().isEmpty() || !player.m_21206_().isEmpty());
        if (event.getUseBlock() != Event.Result.DENY && (event.getUseBlock() == Event.Result.ALLOW || !skipBlock)) {
            InteractionResult r = state.m_60664_(level, player, hand, hit);
            if (r.m_19077_()) return r;
        }
        if (stack.isEmpty() || event.getUseItem() == Event.Result.DENY) return InteractionResult.PASS;
        ItemStack copy = stack.copy();
        InteractionResult r = stack.m_41661_(new UseOnContext(player, hand, hit));
        if (player.m_7500_()) stack.setCount(copy.getCount());
        return r;
    }
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) { return m_7179_(player, level, stack, hand, hit); }

    /** useItem: a right-click with what is in the hand, at no block */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (stack.isEmpty()) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        int count = stack.getCount();
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        ItemStack after = result.m_19095_();
        if (after == stack && after.getCount() == count && result.getResult() == InteractionResult.PASS) return result.getResult();
        if (player.m_7500_() && after == stack) after.setCount(count);
        player.m_21008_(hand, after);
        return result.getResult();
    }
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) { return m_6261_(player, level, stack, hand); }

    /** A left-click that starts hitting a block: LeftClickBlock event, then the block's attack; creative breaks it at once. */
    public void startDestroyBlock(BlockPos pos, Direction face) {
        // In creative the block's attack still runs here, while Minecraft breaks a creative
        // player's block without calling attack.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(f_9245_, pos, face))) return;
        Level level = f_9245_.f_19853_;
        BlockState state = level.m_8055_(pos);
        if (!state.m_60795_()) state.m_60686_(level, pos, f_9245_);
        // Outside creative nothing breaks here, even a block that breaks in one hit, while
        // Minecraft breaks it at once when the first hit already gives full progress.
        if (f_9245_.m_7500_()) m_9280_(pos);
    }

    /** destroyBlock: the player breaks the block; false when nothing was broken */
    public boolean m_9280_(BlockPos pos) {
        Level level = f_9245_.f_19853_;
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || !f_9245_.m_7500_() && state.m_60800_(level, pos) < 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, f_9245_))) return false;
        BlockEntity blockEntity = level.m_7702_(pos);
        Block block = state.m_60734_();
        block.m_5707_(level, pos, state, f_9245_);
        boolean removed = level.m_7471_(pos, false);
        if (removed) block.m_6786_(level, pos, state);
        if (f_9245_.m_7500_()) return removed;
        ItemStack tool = f_9245_.m_21205_();
        ItemStack toolCopy = tool.copy();
        PlayerEvent.HarvestCheck check = new PlayerEvent.HarvestCheck(f_9245_, state, !state.m_60834_() || tool.getItem().m_8096_(state));
        MinecraftForge.EVENT_BUS.post(check);
        boolean canHarvest = check.canHarvest();
        tool.mineBlock(level, state, pos, f_9245_);
        if (removed && canHarvest) block.m_6240_(level, f_9245_, pos, state, blockEntity, toolCopy);
        return removed;
    }
    public boolean destroyBlock(BlockPos pos) { return m_9280_(pos); }
}
