// Stand-in for Forge's PlayerInteractEvent: a player's right- or left-click on a block, an entity, an item or
// nothing. Canceling the cancelable ones stops the game's own handling; getCancellationResult is then returned.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    /**
     * Forge exposes this as getFace, but this stub has no getter for it.
     */
    private final Direction face;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    private PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        super(player); this.hand = hand; this.pos = pos; this.face = face;
    }
    public InteractionHand getHand() { return hand; }
    public ItemStack getItemStack() { return hand == null ? ItemStack.EMPTY : getPlayer().m_21120_(hand); }
    public BlockPos getPos() { return pos; }
    public Level getWorld() { return getPlayer().f_19853_; }
    public InteractionResult getCancellationResult() { return cancellationResult; }
    public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

    /** Right-click on an entity at a point on it. */
    @Cancelable
    public static class EntityInteractSpecific extends PlayerInteractEvent {
        /**
         * Forge returns this through getLocalPos, but this stub has no getter for it.
         */
        private final Vec3 localPos;
        private final Entity target;
        public EntityInteractSpecific(Player player, InteractionHand hand, Entity target, Vec3 localPos) {
            super(player, hand, target.m_142538_(), null); this.target = target; this.localPos = localPos;
        }
        public Entity getTarget() { return target; }
    }
    /** Right-click on an entity. */
    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;
        public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand, target.m_142538_(), null); this.target = target; }
        public Entity getTarget() { return target; }
    }
    /** Right-click on a block; useBlock and useItem say whether the block's and the item's use still run. */
    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * With no setters, these stay DEFAULT unless the event is canceled, unlike Forge, which
         * adds setUseBlock and setUseItem.
         */
        private Event.Result useBlock = Event.Result.DEFAULT, useItem = Event.Result.DEFAULT;
        private final BlockHitResult hitVec;
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) { super(player, hand, pos, hitVec.m_82434_()); this.hitVec = hitVec; }
        public Event.Result getUseBlock() { return useBlock; }
        public Event.Result getUseItem() { return useItem; }
        @Override public void setCanceled(boolean canceled) {
            super.setCanceled(canceled);
            if (canceled) { useBlock = Event.Result.DENY; useItem = Event.Result.DENY; }
        }
    }
    /** Right-click with an item in the air. */
    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) { super(player, hand, player.m_142538_(), null); }
    }
    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(Player player, InteractionHand hand) { super(player, hand, player.m_142538_(), null); }
    }
    /** Left-click on a block. */
    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        /**
         * Unlike Forge's LeftClickBlock, this one has no useBlock or useItem results and no
         * setCanceled override that denies them.
         */
        public LeftClickBlock(Player player, BlockPos pos, Direction face) { super(player, InteractionHand.MAIN_HAND, pos, face); }
    }
    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(Player player) { super(player, InteractionHand.MAIN_HAND, player.m_142538_(), null); }
    }
}
