// Stand-in for Minecraft's EntitySelector: common entity filters.
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
    public static final Predicate<Entity> f_20402_ = Entity::m_6084_;
    public static final Predicate<Entity> ENTITY_STILL_ALIVE = f_20402_;
    public static final Predicate<Entity> f_20406_ = e -> !(e instanceof Player p) || !p.m_5833_() && !p.m_7500_();
    public static final Predicate<Entity> NO_CREATIVE_OR_SPECTATOR = f_20406_;
    public static final Predicate<Entity> f_20408_ = e -> !e.m_5833_();
    public static final Predicate<Entity> NO_SPECTATORS = f_20408_;
    private EntitySelector() {}
}
