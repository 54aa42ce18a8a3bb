/*
 * Converts each listed .schem file under the dungeon structures folder into a structure NBT file
 * written beside it. convert reads the schematic, then fills one CompoundTag in a fixed order.
 * Size comes first, since its Length and Width feed the position math in convertBlockData. Then
 * come the palette, the block entities keyed by position, and the blocks, each of which stores its
 * palette id as state, so palette order must match those ids.
 */
package com.teltavel.rsmc.world

import java.io.File
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.IntTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.NbtIo
import net.minecraft.nbt.Tag

private val inputs = listOf("abyss.schem")

fun main() {
    inputs.forEach { convert(it) }
}

private fun convert(inputFileName: String) {
    val input = File("./src/main/resources/data/rsmc/structures/dungeon/$inputFileName")

    // A read failure prints the stack trace and skips this file; a null result also skips it.
    val schematic = try {
        NbtIo.m_128937_(input)
    } catch (e: Throwable) {
        e.printStackTrace()
        return
    } ?: return

    val structure = CompoundTag()

    val (length, _, width) = convertSize(schematic, structure)

    convertPalette(schematic, structure)

    val blockEntities = getBlockEntities(schematic)

    convertBlockData(schematic, structure, blockEntities, length, width)

    structure.m_128405_("DataVersion", 2975)
    structure.m_128365_("entities", ListTag())

    // Every ".schem" in the absolute path is replaced, not only the extension.
    val outputFileName = input.absolutePath.replace(".schem", ".nbt")
    val output = File(outputFileName)
    NbtIo.m_128944_(structure, output)
}

private fun convertSize(from: CompoundTag, to: CompoundTag): Triple<Int, Int, Int> {
    val list = ListTag()
    val size = listOf("Length", "Height", "Width").map { from.m_128451_(it) }
    // A structure's size is x, y, z: Width, Height, Length. The returned triple keeps the Length,
    // Height, Width order read here.
    list.addAll(size.reversed().map { IntTag.m_128679_(it) })
    to.m_128365_("size", list)

    return Triple(size[0], size[1], size[2])
}

private fun convertPalette(from: CompoundTag, to: CompoundTag) {
    val paletteTag = from.m_128469_("Palette")
    val paletteList = ListTag()
    // Entries are sorted by their id, so a block's state index points at the right palette entry
    // when the ids run 0 to n-1 without gaps.
    paletteTag.m_128431_().sortedBy { paletteTag.m_128451_(it) }.forEach {
        paletteList.add(convertToBlock(it))
    }
    to.m_128365_("palette", paletteList)
}

/**
 * Keys are Pos copied as IntTag lists, so convertBlockData can look them up by value with its own
 * x, y, z list; a later entity at the same Pos replaces an earlier one.
 */
private fun getBlockEntities(from: CompoundTag): Map<ListTag, CompoundTag> {
    val tagList = from.m_128437_("BlockEntities", Tag.TAG_COMPOUND.toInt())
    val result = mutableMapOf<ListTag, CompoundTag>()
    for (i in tagList.indices) {
        val blockEntity = tagList.m_128728_(i)
        val posList = ListTag()
        blockEntity.m_128465_("Pos").forEach { posList.add(IntTag.m_128679_(it)) }
        result += posList to blockEntity
    }
    return result
}

private fun convertBlockData(from: CompoundTag, to: CompoundTag, blockEntities: Map<ListTag, CompoundTag>, length: Int, width: Int) {
    val blocksList = ListTag()
    val paletteIds = readVarInts(from.m_128463_("BlockData"))
    // Index runs x fastest, then z, then y: index = (y*length + z)*width + x. With width 4 and
    // length 3, index 17 gives x 1, y 1, z 1.
    paletteIds.forEachIndexed { index, paletteId ->
        val x = (index % (width * length)) % width
        val y = index / length / width
        val z = (index % (width * length)) / width

        val posList = ListTag()
        posList.addAll(listOf(x, y, z).map { IntTag.m_128679_(it) })

        val tag = CompoundTag()
        tag.m_128365_("pos", posList)
        tag.m_128405_("state", paletteId)
        blockEntities[posList]?.let { tag.m_128365_("nbt", it) }
        blocksList.add(tag)
    }
    to.m_128365_("blocks", blocksList)
}

/**
 * BlockData holds one palette id per block as a varint: seven bits a byte, low bits first, the high
 * bit set on every byte but the last.
 */
private fun readVarInts(bytes: ByteArray): List<Int> {
    val values = ArrayList<Int>()
    var value = 0
    var shift = 0
    // Example: bytes 0xAC, 0x02 give 44 or (2 shl 7) = 300. Trailing bytes that still have the
    // high bit set never reach the list.
    for (b in bytes) {
        value = value or ((b.toInt() and 0x7F) shl shift)
        shift += 7
        if (b.toInt() and 0x80 == 0) {
            values += value
            value = 0
            shift = 0
        }
    }
    return values
}

/**
 * Splits a palette key such as minecraft:oak_stairs[facing=north,half=top] into Name and a
 * Properties tag of its key=value pairs; a key without brackets gets no Properties.
 */
private fun convertToBlock(key: String): CompoundTag {
    val propertiesString = if (key.contains("[")) {
        key.substringAfter("[").substringBefore("]")
    } else null

    val blockName = propertiesString?.let { key.replace("[$propertiesString]", "") } ?: key

    val blockTag = CompoundTag()
    blockTag.m_128359_("Name", blockName)

    if (propertiesString != null) {
        val propTag = CompoundTag()
        propertiesString.split(",").forEach {
            val list = it.split("=")
            propTag.m_128359_(list[0], list[1])
        }
        blockTag.m_128365_("Properties", propTag)
    }

    return blockTag
}
