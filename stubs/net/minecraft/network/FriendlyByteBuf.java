// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with the typed writes and reads packets use
// (big-endian, var-ints, UTF-8 strings, UUIDs, NBT, item stacks, block positions, enums).
package net.minecraft.network;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private byte[] data;
    private int readerIndex, writerIndex;

    public FriendlyByteBuf() { this(new byte[64], 0); }
    public FriendlyByteBuf(byte[] bytes) { this(Arrays.copyOf(bytes, Math.max(bytes.length, 1)), bytes.length); }
    private FriendlyByteBuf(byte[] data, int written) { this.data = data; this.writerIndex = written; }

    public int readableBytes() { return writerIndex - readerIndex; }
    /** The unread bytes, as a copy. */
    public byte[] array() { return Arrays.copyOfRange(data, readerIndex, writerIndex); }

    private void ensure(int n) { if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n)); }
    private void need(int n) { if (readableBytes() < n) throw new IndexOutOfBoundsException("Needed " + n + " bytes, " + readableBytes() + " left"); }

    public FriendlyByteBuf writeByte(int v) { ensure(1); data[writerIndex++] = (byte) v; return this; }
    public byte readByte() { need(1); return data[readerIndex++]; }
    public short readUnsignedByte() { return (short) (readByte() & 0xFF); }
    public FriendlyByteBuf writeBytes(byte[] bytes) { ensure(bytes.length); System.arraycopy(bytes, 0, data, writerIndex, bytes.length); writerIndex += bytes.length; return this; }
    public byte[] readBytes(int n) { need(n); byte[] b = Arrays.copyOfRange(data, readerIndex, readerIndex + n); readerIndex += n; return b; }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeShort(int v) { writeByte(v >> 8); return writeByte(v); }
    public short readShort() { return (short) ((readUnsignedByte() << 8) | readUnsignedByte()); }
    public FriendlyByteBuf writeInt(int v) { writeShort(v >> 16); return writeShort(v); }
    public int readInt() { return ((readShort() & 0xFFFF) << 16) | (readShort() & 0xFFFF); }
    public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >> 32)); return writeInt((int) v); }
    public long readLong() { return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf writeVarInt(int v) {
        while ((v & ~0x7F) != 0) { writeByte((v & 0x7F) | 0x80); v >>>= 7; }
        return writeByte(v);
    }
    public int readVarInt() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return v;
    }
    public FriendlyByteBuf m_130130_(int v) { return writeVarInt(v); }
    public int m_130242_() { return readVarInt(); }

    public FriendlyByteBuf writeByteArray(byte[] bytes) { writeVarInt(bytes.length); return writeBytes(bytes); }
    public byte[] readByteArray() { return readBytes(readVarInt()); }

    public FriendlyByteBuf writeUtf(String s) { return writeUtf(s, 32767); }
    public FriendlyByteBuf writeUtf(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        return writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }
    public String readUtf() { return readUtf(32767); }
    public String readUtf(int maxLength) {
        String s = new String(readByteArray(), StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("String too long (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public FriendlyByteBuf writeUUID(UUID id) { writeLong(id.getMostSignificantBits()); return writeLong(id.getLeastSignificantBits()); }
    public UUID readUUID() { return new UUID(readLong(), readLong()); }
    public UUID m_130259_() { return readUUID(); }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeUtf(id.toString()); }
    public ResourceLocation readResourceLocation() { return new ResourceLocation(readUtf()); }

    public <T extends Enum<T>> FriendlyByteBuf writeEnum(Enum<T> e) { return writeVarInt(e.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return readEnum(type); }

    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        if (tag == null) return writeByte(0);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            NbtIo.write(tag, new DataOutputStream(bytes));
            return writeBytes(bytes.toByteArray());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public CompoundTag readNbt() {
        // This stub sets no size quota; the game's readNbt throws once a tag's counted size passes
        // a fixed limit.
        if (data[readerIndex] == 0) { readerIndex++; return null; }
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data, readerIndex, readableBytes());
            CompoundTag tag = NbtIo.read(new DataInputStream(in));
            readerIndex = writerIndex - in.available();
            return tag;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * This stub writes the registry name, a var-int count, a var-int damage and the whole tag; the
     * game writes the numeric item id and a one-byte count, keeps damage inside the tag and sends
     * the tag only in some cases, so the byte layouts differ.
     */
    public FriendlyByteBuf writeItem(ItemStack stack) {
        if (stack.isEmpty()) return writeBoolean(false);
        writeBoolean(true);
        writeResourceLocation(stack.getItem().getRegistryName());
        writeVarInt(stack.getCount());
        writeVarInt(stack.getDamageValue());
        return writeNbt(stack.getTag());
    }
    public ItemStack readItem() {
        if (!readBoolean()) return ItemStack.EMPTY;
        Item item = ForgeRegistries.ITEMS.getValue(readResourceLocation());
        ItemStack stack = new ItemStack(item, readVarInt());
        stack.setDamageValue(readVarInt());
        stack.setTag(readNbt());
        return stack;
    }
    public FriendlyByteBuf m_130055_(ItemStack stack) { return writeItem(stack); }
    public ItemStack m_130267_() { return readItem(); }

    /**
     * This stub writes three ints, 12 bytes; the game packs the position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { writeInt(pos.m_123341_()); writeInt(pos.m_123342_()); return writeInt(pos.m_123343_()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
    public BlockPos m_130135_() { return readBlockPos(); }

    /** Components go over as their plain text. */
    public FriendlyByteBuf writeComponent(Component c) { return writeUtf(c.getString()); }
    /**
     * Any style, sibling structure or translation key is lost: this gives one TextComponent, while
     * the game sends components as JSON.
     */
    public Component readComponent() { return new TextComponent(readUtf()); }
}
