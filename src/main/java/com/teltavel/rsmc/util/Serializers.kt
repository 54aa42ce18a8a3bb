/*
 * Stores and loads one Int, Byte, Short, Long, Float, Double or String under a name in a
 * CompoundTag by trying a list of NBTSerializer entries in order. write stops at the first entry
 * that turns the value into a tag, and read stops at the first entry that turns the stored tag
 * back into a value. The init block must fill the list before either call can match anything.
 */
package com.teltavel.rsmc.util

import net.minecraft.nbt.ByteTag
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.DoubleTag
import net.minecraft.nbt.FloatTag
import net.minecraft.nbt.IntTag
import net.minecraft.nbt.LongTag
import net.minecraft.nbt.ShortTag
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.Tag

private object Serializers {
    private val serializers = mutableListOf<NBTSerializer>()

    fun write(nbt: CompoundTag, name: String, value: Any?) {
        // A null value leaves nbt unchanged, so nothing is stored under that name.
        if (value == null) return
        for(ser in serializers) {
            ser.write(value)?.let {
                nbt.m_128365_(name, it)
                return
            }
        }
    }

    fun read(nbt: CompoundTag, name: String): Any? {
        nbt.m_128423_(name)?.let {
            for(ser in serializers) {
                ser.read(it)?.let {
                    return it
                }
            }
        }
        // Null covers both a missing name and a tag that no entry accepts.
        return null
    }

    init {
        serializers.add(NBTSerializer({ (it as? IntTag)?.m_7047_()}, {(it as? Int)?.let { IntTag.m_128679_(it) }}))
        serializers.add(NBTSerializer({ (it as? ByteTag)?.m_7063_()}, {(it as? Byte)?.let { ByteTag.m_128266_(it) }}))
        serializers.add(NBTSerializer({ (it as? ShortTag)?.m_7053_()}, {(it as? Short)?.let { ShortTag.m_129258_(it) }}))
        serializers.add(NBTSerializer({ (it as? LongTag)?.m_7046_()}, {(it as? Long)?.let { LongTag.m_128882_(it) }}))
        serializers.add(NBTSerializer({ (it as? FloatTag)?.m_7057_()}, {(it as? Float)?.let { FloatTag.m_128566_(it) }}))
        serializers.add(NBTSerializer({ (it as? DoubleTag)?.m_7061_()}, {(it as? Double)?.let { DoubleTag.m_128500_(it) }}))
        serializers.add(NBTSerializer({ (it as? StringTag)?.m_7916_()}, {(it as? String)?.let { StringTag.m_129297_(it) }}))
    }

}
