// Stand-in for Minecraft's LevelAccessor: reading and writing a level's blocks and entities.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

/**
 * getCurrentDifficultyAt returns one fixed instance for every position here; Minecraft's varies
 * with level difficulty, day time, moon phase and chunk inhabited time.
 */
public interface LevelAccessor extends LevelReader {
    /** setBlock; flags as the game's (1 neighbours, 2 clients, ...); false when nothing changed */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    default boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }
    /** removeBlock: sets air (or the fluid there) */
    boolean m_7471_(BlockPos pos, boolean isMoving);
    /** destroyBlock: removes it, dropping its item if asked */
    boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft);
    default boolean m_46961_(BlockPos pos, boolean drop) { return m_7740_(pos, drop, null, 512); }
    default boolean destroyBlock(BlockPos pos, boolean drop) { return m_46961_(pos, drop); }
    /** addFreshEntity */
    boolean m_7967_(Entity entity);
    default boolean addFreshEntity(Entity entity) { return m_7967_(entity); }
    /** scheduleTick for a fluid */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    /** getCurrentDifficultyAt: the difficulty a mob spawning there gets (the same everywhere here) */
    default net.minecraft.world.DifficultyInstance m_6436_(BlockPos pos) { return new net.minecraft.world.DifficultyInstance(2.0F); }
    /** getServer; null on the client */
    MinecraftServer m_142572_();
    /** getEntities of a type inside a box */
    <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter);
    /** getEntitiesOfClass */
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) { return m_6443_(type, box, filter); }
    /** getEntities other than one, inside a box */
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter);
    /** players */
    List<? extends Player> m_6907_();
    /** getPlayerByUUID */
    default Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_142081_().equals(uuid)) return p;
        return null;
    }
    default Player getPlayerByUUID(UUID uuid) { return m_46003_(uuid); }
}
