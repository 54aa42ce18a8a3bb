// Stand-in for Forge's PacketDistributor: who a message goes to. The one client here is reached when its local
// player is among the targets: PLAYER (that player), ALL, DIMENSION (players in that level), NEAR (within a
// radius), TRACKING_ENTITY (players in the entity's level, not the entity), TRACKING_ENTITY_AND_SELF (and the
// entity), SERVER (the server).
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((p, target) -> p.m_142081_().equals(target.m_142081_()), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((p, v) -> true, NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((p, key) -> p.f_19853_.m_46472_().equals(key), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>((p, t) -> (t.excluded == null || !t.excluded.m_142081_().equals(p.m_142081_()))
            && p.f_19853_.m_46472_().equals(t.dim) && p.m_20275_(t.x, t.y, t.z) < t.r2, NetworkDirection.PLAY_TO_CLIENT);
    /**
     * Forge sends only to players actually tracking the entity, which depends on their distance,
     * not just on sharing its level.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>((p, e) -> !p.m_142081_().equals(e.m_142081_())
            && p.f_19853_.m_46472_().equals(e.f_19853_.m_46472_()), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((p, e) -> p.m_142081_().equals(e.m_142081_())
            || p.f_19853_.m_46472_().equals(e.f_19853_.m_46472_()), NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>((p, v) -> false, NetworkDirection.PLAY_TO_SERVER);

    private final BiPredicate<Player, T> includes;
    private final NetworkDirection direction;
    private PacketDistributor(BiPredicate<Player, T> includes, NetworkDirection direction) { this.includes = includes; this.direction = direction; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(direction, p -> includes.test(p, input.get())); }
    public PacketTarget noArg() { return new PacketTarget(direction, p -> includes.test(p, null)); }

    /** A resolved target: its direction and whether a given (client) player is among its receivers. */
    public static class PacketTarget {
        private final NetworkDirection direction;
        private final java.util.function.Predicate<Player> receives;
        PacketTarget(NetworkDirection direction, java.util.function.Predicate<Player> receives) { this.direction = direction; this.receives = receives; }
        public NetworkDirection getDirection() { return direction; }
        public boolean includes(Player player) { return player != null && receives.test(player); }
    }

    /** A point and radius in a level, optionally leaving one player out. */
    public static final class TargetPoint {
        private final ServerPlayer excluded;
        private final double x, y, z, r2;
        private final ResourceKey<Level> dim;
        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.excluded = excluded; this.x = x; this.y = y; this.z = z; this.r2 = r2; this.dim = dim;
        }
        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) { this(null, x, y, z, r2, dim); }
        public static Supplier<TargetPoint> p(double x, double y, double z, double r2, ResourceKey<Level> dim) { TargetPoint t = new TargetPoint(x, y, z, r2, dim); return () -> t; }
    }
}
