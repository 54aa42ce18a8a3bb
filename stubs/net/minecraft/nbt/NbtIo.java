// Stand-in for Minecraft's NbtIo: reads and writes a named root CompoundTag, gzip-compressed or plain.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    public static CompoundTag m_128937_(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) { return m_128939_(in); }
    }
    public static CompoundTag readCompressed(File file) throws IOException { return m_128937_(file); }
    public static CompoundTag m_128939_(InputStream in) throws IOException {
        return m_128928_(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
    }

    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) { m_128947_(tag, out); }
    }
    public static void writeCompressed(CompoundTag tag, File file) throws IOException { m_128944_(tag, file); }
    public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        m_128941_(tag, data);
        data.close();
    }

    public static CompoundTag m_128928_(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (CompoundTag) Tag.read(type, in);
    }
    public static CompoundTag read(DataInput in) throws IOException { return m_128928_(in); }
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(tag.m_7060_());
        out.writeUTF("");
        tag.write(out);
    }
    public static void write(CompoundTag tag, DataOutput out) throws IOException { m_128941_(tag, out); }
}
