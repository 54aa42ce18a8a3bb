// Stand-in for Minecraft's ClientLevel: the client's copy of a level (client side), with the dimension's
// special effects. Its blocks and block entities are its own, changed only by what the server sends: the chunks
// when its player joins, a block update, a block entity's data packet. Entities are its own.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
    /** The client's end of its link to the server. */
    private final Connection connection = new Connection(PacketFlow.CLIENTBOUND);

    public ClientLevel(ResourceKey<Level> dimension, Holder<DimensionType> dimensionType) { super(dimension, dimensionType, true); }

    /** setKnownState: a block the server sent (a chunk's, or a block update); the block makes its own block entity */
    public void setKnownState(BlockPos pos, BlockState state) { m_7731_(pos, state, 19); }
    /** A chunk's block entity data: its block entity here reads the update tag. */
    public void handleUpdateTag(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
        BlockEntity be = m_7702_(pos);
        if (be != null && be.m_58903_() == type) be.handleUpdateTag(tag);
    }
    /** handleBlockEntityData: the block entity of the packet's type at its position gets it. */
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity be = m_7702_(packet.getPos());
        if (be != null && be.m_58903_() == packet.getType()) be.onDataPacket(connection, packet);
    }
    /** setGameTime, setDayTime: the server's time, sent when the player joins and then every second */
    public void m_104637_(long time) { gameTime = time; }
    public void m_104746_(long time) { dayTime = time; }
    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() { return getAllEntities(); }
}
