// Stand-in for Forge's PlayerEvent: an event about a player, with the nested player events.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final Player player;
    public PlayerEvent(Player player) { super(player); this.player = player; }
    public Player getPlayer() { return player; }
    @Override public Player getEntity() { return player; }

    /** A new player object replaces an old one (after death or coming back from the End). */
    public static class Clone extends PlayerEvent {
        private final Player original;
        /**
         * No getter reads this, unlike Forge's isWasDeath.
         */
        private final boolean wasDeath;
        public Clone(Player player, Player oldPlayer, boolean wasDeath) { super(player); this.original = oldPlayer; this.wasDeath = wasDeath; }
        public Player getOriginal() { return original; }
    }
    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }
    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }
    public static class PlayerRespawnEvent extends PlayerEvent {
        /**
         * This is kept without a getter, but Forge exposes it as isEndConquered.
         */
        private final boolean endConquered;
        public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); this.endConquered = endConquered; }
    }
    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        /**
         * This stub has no getters for these, but Forge gives them through getFrom and getTo.
         */
        private final ResourceKey<Level> from, to;
        public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) { super(player); this.from = from; this.to = to; }
    }
    public static class StartTracking extends PlayerEvent {
        /**
         * This stub has no getter for this, but Forge's getTarget returns it.
         */
        private final Entity target;
        public StartTracking(Player player, Entity target) { super(player); this.target = target; }
    }
    /** Whether the player's held item may harvest the block (the game's tool check as its success). */
    public static class HarvestCheck extends PlayerEvent {
        private final net.minecraft.world.level.block.state.BlockState state;
        private boolean success;
        public HarvestCheck(Player player, net.minecraft.world.level.block.state.BlockState state, boolean success) { super(player); this.state = state; this.success = success; }
        public net.minecraft.world.level.block.state.BlockState getTargetBlock() { return state; }
        public boolean canHarvest() { return success; }
        public void setCanHarvest(boolean success) { this.success = success; }
    }
}
