// Stand-in for Forge's BlockEvent: events about a block in a level; BreakEvent (a player breaks it) and
// EntityPlaceEvent (an entity places it) can be canceled to stop the change.
package net.minecraftforge.event.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Only the state has a getter in this stub; Forge's BlockEvent also offers getWorld and getPos.
 */
public class BlockEvent extends Event {
    private final LevelAccessor world;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor world, BlockPos pos, BlockState state) { this.world = world; this.pos = pos; this.state = state; }

    public BlockState getState() { return state; }

    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;
        /**
         * exp stays 0 with no accessor in this stub; Forge's BreakEvent sets it from the block's
         * experience drop and offers getExpToDrop and setExpToDrop.
         */
        private int exp;

        public BreakEvent(net.minecraft.world.level.Level world, BlockPos pos, BlockState state, Player player) { super(world, pos, state); this.player = player; }
        public Player getPlayer() { return player; }
    }

    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;
        private final BlockSnapshot blockSnapshot;
        private final BlockState placedBlock, placedAgainst;

        public EntityPlaceEvent(BlockSnapshot blockSnapshot, BlockState placedAgainst, Entity entity) {
            super(blockSnapshot.getLevel(), blockSnapshot.getPos(), blockSnapshot.getCurrentBlock());
            this.entity = entity;
            this.blockSnapshot = blockSnapshot;
            this.placedBlock = blockSnapshot.getCurrentBlock();
            this.placedAgainst = placedAgainst;
        }
        public Entity getEntity() { return entity; }
    }
}
