// Stand-in for Minecraft's BlockEntity: data kept at one block position, saved to NBT, with Forge's
// capabilities and update-tag hooks. SRG names are what the stand-in calls; they delegate to the Mojang names.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;
    private CompoundTag persistentData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
        gatherCapabilities();
    }

    public Level getLevel() { return f_58857_; }
    /** setLevel */
    public void m_142339_(Level level) { f_58857_ = level; }
    /** getBlockPos */
    public BlockPos m_58899_() { return f_58858_; }
    public BlockPos getBlockPos() { return f_58858_; }
    /** getBlockState */
    public BlockState m_58900_() { return blockState; }
    public BlockState getBlockState() { return blockState; }
    /** setBlockState: the level keeps it in step with the block at its position */
    public void m_155250_(BlockState state) { blockState = state; }
    /** getType */
    public BlockEntityType<?> m_58903_() { return type; }
    /** setChanged */
    public void m_6596_() { setChanged(); }
    /**
     * Does nothing here; Minecraft's marks the chunk as needing a save and updates comparator
     * neighbours.
     */
    public void setChanged() {}
    /** isRemoved */
    public boolean m_58901_() { return f_58859_; }
    /** setRemoved */
    public void m_7651_() { f_58859_ = true; invalidateCaps(); }
    /** clearRemoved */
    public void m_6339_() { f_58859_ = false; reviveCaps(); }

    /** saveAdditional: writes the subclass's data */
    protected void m_183515_(CompoundTag tag) { saveAdditional(tag); }
    protected void saveAdditional(CompoundTag tag) {}
    /** load: reads the data saved by saveAdditional, and Forge's data and capabilities */
    public void m_142466_(CompoundTag tag) { load(tag); }
    public void load(CompoundTag tag) {
        if (tag.contains("ForgeData", 10)) persistentData = tag.getCompound("ForgeData");
        if (tag.contains("ForgeCaps", 10)) deserializeCaps(tag.getCompound("ForgeCaps"));
    }
    /** saveWithoutMetadata */
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        if (persistentData != null) tag.put("ForgeData", persistentData.copy());
        CompoundTag caps = serializeCaps();
        if (!caps.isEmpty()) tag.put("ForgeCaps", caps);
        return tag;
    }
    /** saveWithFullMetadata: the data with the type id and position */
    public final CompoundTag m_187480_() {
        CompoundTag tag = m_187482_();
        // With an unnamed type the id is left out here; Minecraft's throws instead.
        if (type.getRegistryName() != null) tag.putString("id", type.getRegistryName().toString());
        tag.putInt("x", f_58858_.m_123341_());
        tag.putInt("y", f_58858_.m_123342_());
        tag.putInt("z", f_58858_.m_123343_());
        return tag;
    }
    /** Forge: serializeNBT */
    public CompoundTag serializeNBT() { return m_187480_(); }
    /** Forge: deserializeNBT */
    public void deserializeNBT(CompoundTag tag) { m_142466_(tag); }

    /** getUpdateTag: the data sent to clients when the chunk is sent */
    public CompoundTag m_5995_() { return getUpdateTag(); }
    public CompoundTag getUpdateTag() { return new CompoundTag(); }
    /** getUpdatePacket: the packet sent to clients by sendBlockUpdated, or null */
    public ClientboundBlockEntityDataPacket m_183216_() { return getUpdatePacket(); }
    public ClientboundBlockEntityDataPacket getUpdatePacket() { return null; }
    /** Forge: handleUpdateTag, on the client */
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    /** Forge: onDataPacket, on the client */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }
    /** Forge: onLoad, when added to a level */
    public void onLoad() {}
}
