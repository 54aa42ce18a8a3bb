// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: carries a block entity's position, type and update tag to
// the client.
package net.minecraft.network.protocol.game;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Unlike the game's packet, this one has no buffer write, read or handle method, so nothing is
 * serialised; received gives the client side's view instead.
 */
public class ClientboundBlockEntityDataPacket implements Packet<Object> {
    private final BlockPos pos;
    private final BlockEntityType<?> type;
    private final CompoundTag tag;
    private ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) { this.pos = pos; this.type = type; this.tag = tag; }

    public static <E extends BlockEntity> ClientboundBlockEntityDataPacket create(E blockEntity, Function<E, CompoundTag> tagGetter) {
        CompoundTag tag = tagGetter.apply(blockEntity);
        return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.m_58903_(), tag == null || tag.isEmpty() ? null : tag);
    }
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) { return create(blockEntity, BlockEntity::m_5995_); }
    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) { return m_195640_(blockEntity); }
    /** The packet as the client reads it off the wire: its own copy of the tag. */
    public ClientboundBlockEntityDataPacket received() { return new ClientboundBlockEntityDataPacket(pos, type, tag == null ? null : tag.copy()); }
    public BlockPos getPos() { return pos; }
    public BlockEntityType<?> getType() { return type; }
    public CompoundTag m_131708_() { return tag; }
    public CompoundTag getTag() { return tag; }
}
