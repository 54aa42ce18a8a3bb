// Stand-in for Minecraft's ClientLevel: the client's copy of a level (client side), with the dimension's
// special effects. Its blocks and block entities are read from the server level of the same dimension when
// the server runs in this process (the chunks the game would send); entities are its own.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, Holder<DimensionType> dimensionType) { super(dimension, dimensionType, true); }

    private ServerLevel server() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.getLevel(m_46472_());
    }
    @Override public BlockState m_8055_(BlockPos pos) {
        ServerLevel level = server();
        return level != null ? level.m_8055_(pos) : super.m_8055_(pos);
    }
    @Override public BlockEntity m_7702_(BlockPos pos) {
        ServerLevel level = server();
        return level != null ? level.m_7702_(pos) : super.m_7702_(pos);
    }
    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() { return getAllEntities(); }
}
