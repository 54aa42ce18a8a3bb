/*
 * Tests the schematic-to-structure conversion end to end. The test writes a gzip-compressed NBT
 * schematic, abyss.schem, into the dungeon structures folder under src/main/resources, runs
 * main(), and reads back the abyss.nbt written beside it. It checks the size list, the palette
 * with a parsed block state, and the blocks with their state index and block-entity data.
 */
package com.teltavel.rsmc.world

import java.io.ByteArrayOutputStream
import java.io.File
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.IntTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.NbtIo
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConvertToNBTTest {
    @Test
    fun `a schematic becomes a structure beside it`() {
        val dir = File("src/main/resources/data/rsmc/structures/dungeon").apply { mkdirs() }
        // Width 2 (x), Height 1 (y), Length 3 (z); ids past 127 take two varint bytes.
        val ids = intArrayOf(0, 129, 5, 128, 1, 2)
        val data = ByteArrayOutputStream()
        for (id in ids) {
            var v = id
            // Each id is written 7 bits at a time, low bits first, with the top bit set on every
            // byte but the last. So 129 becomes 0x81 0x01 and 128 becomes 0x80 0x01.
            while (v >= 0x80) { data.write(v and 0x7F or 0x80); v = v ushr 7 }
            data.write(v)
        }
        val palette = CompoundTag()
        // Each name maps to its own index, 0 to 129. Index 5 carries properties so that their
        // parsing can be checked.
        for (i in 0 until 130) palette.putInt(if (i == 5) "minecraft:stairs[facing=north,half=top]" else "minecraft:b$i", i)
        val schematic = CompoundTag().apply {
            putShort("Width", 2); putShort("Height", 1); putShort("Length", 3)
            put("Palette", palette)
            putByteArray("BlockData", data.toByteArray())
            put("BlockEntities", ListTag().apply {
                add(CompoundTag().apply { putIntArray("Pos", intArrayOf(1, 0, 1)); putString("Id", "minecraft:chest") })
            })
        }
        NbtIo.writeCompressed(schematic, File(dir, "abyss.schem"))

        main()

        val structure = NbtIo.readCompressed(File(dir, "abyss.nbt"))
        // In NBT, list type 3 is Int and type 10 is Compound.
        assertEquals(listOf(2, 1, 3), structure.getList("size", 3).map { (it as IntTag).asInt })
        val paletteOut = structure.getList("palette", 10)
        assertEquals(130, paletteOut.size)
        assertEquals("minecraft:stairs", paletteOut.getCompound(5).getString("Name"))
        assertEquals("top", paletteOut.getCompound(5).getCompound("Properties").getString("half"))
        val blocks = structure.getList("blocks", 10).map { it as CompoundTag }
        val byPos = blocks.associate { b -> b.getList("pos", 3).map { (it as IntTag).asInt } to b }
        // With Width 2 and Length 3, id i lands at x = i % 2 and z = i / 2. So 129 is at (1, 0,
        // 0), 128 at (1, 0, 1) and 2 at (1, 0, 2).
        assertEquals(129, byPos.getValue(listOf(1, 0, 0)).getInt("state"))
        assertEquals(128, byPos.getValue(listOf(1, 0, 1)).getInt("state"))
        assertEquals(2, byPos.getValue(listOf(1, 0, 2)).getInt("state"))
        assertEquals("minecraft:chest", byPos.getValue(listOf(1, 0, 1)).getCompound("nbt").getString("Id"))
    }
}
