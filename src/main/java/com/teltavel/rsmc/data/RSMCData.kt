/*
 * Bundles every per-entity state object and saves them into one CompoundTag, with one sub-tag or
 * key per part. sync writes the whole data with writeToNBT and sends it in a MobDataMessage with
 * the entity's id. readFromNBT restores each part from such a tag, so both methods must use the
 * same keys. goldPieces changes only in addGoldPieces and readFromNBT, and both record the change
 * in recentCoinMessage.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.MobDataMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.world.RecallLocation
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor

/**
 * The mod's data on every living entity: skills, prayer, equipment, bank, slayer, spell book,
 * cooldowns, recalls, gold pieces and flags; saved with the entity and sent to the clients.
 */
class RSMCData {
    val skills = SkillSet()
    /**
     * PrayerData reads this SkillSet for its maximum points, so skills must be declared before it.
     */
    val prayer = PrayerData(skills)
    val equipment = EquipmentData()
    val bank = InventoryBank()
    val slayer = SlayerData()
    val spellBook = SpellBookManager()

    /** Game time of each named cooldown's last use. */
    val cooldowns = HashMap<String, Long>()

    /** Where to return to from a dimension (by its location). */
    val recalls = HashMap<ResourceLocation, RecallLocation>()

    var variant: MobVariant? = null

    /**
     * Both start at 100, but a tag without these keys reads them back as 0.
     */
    var specialEnergy = 100.0
    var isSpecialActive = false
    var staminaPoints = 100.0
    var pvpFlag = false
    var injectDrops = false

    var goldPieces = 0
        private set

    /** The last gold change, shown by the HUD for a few seconds (wall-clock millis). */
    var recentCoinMessage: CoinMessage? = null

    class CoinMessage(val amount: Int, val startTime: Long)

    /**
     * A negative amount subtracts. The change is stored with the current wall-clock time, then the
     * whole data is synced.
     */
    fun addGoldPieces(entity: LivingEntity, amount: Int) {
        goldPieces += amount
        recentCoinMessage = CoinMessage(amount, System.currentTimeMillis())
        sync(entity)
    }

    /** On the server, sends this data to the entity's client and every client tracking it. */
    fun sync(entity: LivingEntity) {
        // On the client side this returns without sending anything.
        if (entity.level.isClientSide) return
        val tag = CompoundTag()
        writeToNBT(tag)
        // The whole tag is sent every time, to the entity itself if it is a player and to every
        // client tracking it.
        RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with { entity }, MobDataMessage(entity.id, tag))
    }

    fun writeToNBT(tag: CompoundTag) {
        tag.put("skills", CompoundTag().also { skills.writeToNBT(it) })
        tag.put("prayer", CompoundTag().also { prayer.writeToNBT(it) })
        tag.put("equipment", CompoundTag().also { equipment.writeToNBT(it) })
        tag.put("bank", CompoundTag().also { bank.write(it) })
        tag.put("slayer", CompoundTag().also { slayer.writeToNBT(it) })
        tag.put("spellBook", CompoundTag().also { spellBook.writeToNBT(it) })
        // Each cooldown is saved under its own name as a long game time.
        tag.put("cooldowns", CompoundTag().also { c -> cooldowns.forEach { (k, v) -> c.putLong(k, v) } })
        tag.put("recalls", CompoundTag().also { r ->
            recalls.forEach { (k, v) ->
                r.put(k.toString(), CompoundTag().apply {
                    putString("dimension", v.dimension.location().toString())
                    // Written as the long from m_121878_ and read back with BlockPos.m_122022_.
                    putLong("position", v.position.m_121878_())
                })
            }
        })
        variant?.let { tag.putString("variant", it.name) }
        tag.putDouble("specialEnergy", specialEnergy)
        tag.putBoolean("specialActive", isSpecialActive)
        tag.putDouble("stamina", staminaPoints)
        tag.putBoolean("pvp", pvpFlag)
        tag.putBoolean("injectDrops", injectDrops)
        tag.putInt("goldPieces", goldPieces)
    }

    fun readFromNBT(tag: CompoundTag) {
        skills.readFromNBT(tag.getCompound("skills"))
        prayer.readFromNBT(tag.getCompound("prayer"))
        equipment.readFromNBT(tag.getCompound("equipment"))
        // bank.read clears pageList first, so the stored bank replaces the current one instead of
        // merging into it.
        bank.read(tag.getCompound("bank"))
        slayer.readFromNBT(tag.getCompound("slayer"))
        spellBook.readFromNBT(tag.getCompound("spellBook"))
        // Both maps are cleared before loading, so keys missing from the tag do not survive.
        cooldowns.clear()
        tag.getCompound("cooldowns").let { c -> c.allKeys.forEach { cooldowns[it] = c.getLong(it) } }
        recalls.clear()
        tag.getCompound("recalls").let { r ->
            r.allKeys.forEach {
                val recall = r.getCompound(it)
                val dimension = ResourceKey.create(Registry.DIMENSION_REGISTRY, ResourceLocation(recall.getString("dimension")))
                // The map key is rebuilt from the sub-tag's name, which writeToNBT set from the
                // location's toString.
                recalls[ResourceLocation(it)] = RecallLocation(dimension, BlockPos.m_122022_(recall.getLong("position")))
            }
        }
        // If the key is missing, variant becomes null.
        variant = if (tag.contains("variant")) MobVariants[tag.getString("variant")] else null
        // Missing keys read as 0 or false, so a tag without specialEnergy or stamina sets them to
        // 0, not to the starting 100.
        specialEnergy = tag.getDouble("specialEnergy")
        isSpecialActive = tag.getBoolean("specialActive")
        staminaPoints = tag.getDouble("stamina")
        pvpFlag = tag.getBoolean("pvp")
        injectDrops = tag.getBoolean("injectDrops")
        val gold = tag.getInt("goldPieces")
        // If a tag brings 150 while 120 is held, recentCoinMessage records +30. The HUD can then
        // show changes that arrive through sync as well as local ones.
        if (gold != goldPieces) recentCoinMessage = CoinMessage(gold - goldPieces, System.currentTimeMillis())
        goldPieces = gold
    }
}
