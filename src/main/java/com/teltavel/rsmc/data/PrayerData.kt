package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.nbt.Tag
import net.minecraft.world.entity.LivingEntity

/**
 * Prayer points (up to the prayer level), the prayers chosen from the current book and whether
 * they are switched on. Changes made on the server are sent to the clients.
 */
class PrayerData(private val skills: SkillSet) {
    val maxPrayerPoints: Double get() = skills[Skills.PRAYER].currentLevel.toDouble()

    /**
     * Starts full, at the prayer level when constructed.
     */
    var prayerPoints: Double = maxPrayerPoints
        private set

    var active = false
        private set

    var book = "standard"

    /** Names of the chosen prayers. */
    val prayers = linkedSetOf<String>()

    val activePrayers: List<Prayer>
        get() = if (!active) emptyList() else prayers.mapNotNull { name -> PrayerBooks[book]?.prayers?.find { it.name == name } }

    fun hasPrayer(name: String) = active && name in prayers

    /** The first active prayer with an overhead icon. */
    val overhead: Prayer? get() = activePrayers.firstOrNull { it.overhead }

    fun addPoints(entity: LivingEntity, amount: Double) = setPoints(entity, prayerPoints + amount)

    /** Points are kept within 0..max; prayers switch off at 0. */
    fun setPoints(entity: LivingEntity, amount: Double) {
        // Clamped, so adding 5 to 8 of 10 gives 10.
        prayerPoints = amount.coerceIn(0.0, maxPrayerPoints)
        if (prayerPoints <= 0.0) active = false
        entity.rsmc.sync(entity)
    }

    /** Prayers only switch on with points left. */
    fun setActive(entity: LivingEntity, value: Boolean) {
        // Switching on with 0 points leaves prayers off.
        active = value && prayerPoints > 0.0
        entity.rsmc.sync(entity)
    }

    fun writeToNBT(tag: CompoundTag) {
        tag.putDouble("points", prayerPoints)
        tag.putBoolean("active", active)
        tag.putString("book", book)
        tag.put("prayers", ListTag().apply { prayers.forEach { add(StringTag.valueOf(it)) } })
    }

    fun readFromNBT(tag: CompoundTag) {
        // Points and active are taken as stored, without clamping.
        prayerPoints = tag.getDouble("points")
        active = tag.getBoolean("active")
        // A missing or empty book name falls back to standard.
        book = tag.getString("book").ifEmpty { "standard" }
        // Cleared first, so the saved list replaces the current choice instead of merging with it.
        prayers.clear()
        tag.getList("prayers", Tag.TAG_STRING.toInt()).forEach { prayers += it.asString }
    }
}
