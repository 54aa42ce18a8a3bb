/*
 * Stores an EquipmentDetail under a string key and offers a small DSL for registering them. Each
 * invoke form turns an item, a registry object or a raw key, with an optional combat type, into a
 * fresh Builder. It runs the caller's block on that Builder and its stat map, then stores the
 * result under the item's registry name. Lookups by stack try the derived key first and then the
 * item's own name.
 */
package com.teltavel.rsmc.item.plugin.stats

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.getStaffWood
import com.teltavel.rsmc.item.getTrim
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraftforge.registries.RegistryObject

/** Equipment details by key: the item id ("<id>.trimmed" if trimmed), "staff.<wood>" or "jewelry". */
object EquipmentDetails : StringValueDataManager<EquipmentDetail>("equipment", EquipmentDetail.Def::class) {
    /**
     * The checks run in order: jewelry first, then staff wood, then trim. So a jewelry stack
     * always gets "jewelry", and only a stack that is neither jewelry nor a staff gets
     * "<id>.trimmed" when getTrim is non-null.
     */
    fun getKey(stack: ItemStack): String {
        val item = stack.m_41720_()
        if (item is ItemJewelry) return "jewelry"
        stack.getStaffWood()?.let { return "staff.${it.materialName}" }
        val name = item.registryName.toString()
        return if (stack.getTrim() != null) "$name.trimmed" else name
    }

    /**
     * When no entry exists under the derived key, the item's own name is used. For example, a
     * trimmed item without a ".trimmed" entry gets its untrimmed details.
     */
    operator fun get(stack: ItemStack): EquipmentDetail? = get(getKey(stack)) ?: get(stack.m_41720_())

    operator fun get(item: Item): EquipmentDetail? = get(item.registryName.toString())

    /** Collects one item's requirements (level), stats (the callback's map) and passives. */
    class Builder {
        private val requirements = SkillRequirements()
        private val passives = mutableListOf<PassiveEffect>()
        // This map is the one handed to the details callback and then to EquipmentDetail, so every
        // write the callback makes is in place before the detail is built.
        private val stats = HashMap<EquipmentStat, Int>()

        fun level(skill: SkillBase, level: Int) {
            requirements.require(skill, level)
        }

        fun applyStats(stats: Map<EquipmentStat, Int>) {
            this.stats.putAll(stats)
        }

        fun passive(modifiers: Map<EquipmentStat, Modifier>, scripts: List<PassiveEffectScript> = emptyList()) {
            passives += PassiveEffect(modifiers, scripts)
        }

        fun passive(effect: PassiveEffect) {
            passives += effect
        }

        internal fun build(
            type: CombatType?,
            weaponDetails: WeaponDetails?,
            details: (Builder, MutableMap<EquipmentStat, Int>) -> Unit,
        ): EquipmentDetail {
            // The callback runs before construction, so every level, stat and passive it adds is
            // included. The third list passed is always empty.
            details(this, stats)
            return EquipmentDetail(requirements, stats, emptyList(), type, weaponDetails, passives)
        }
    }

    /**
     * A fresh Builder for each registration keeps requirements, stats and passives from carrying
     * over between items.
     */
    private fun register(key: String, type: CombatType?, weaponDetails: WeaponDetails?, details: (Builder, MutableMap<EquipmentStat, Int>) -> Unit) {
        set(key, Builder().build(type, weaponDetails, details))
    }

    /**
     * This is the registry name of the item behind the ItemLike, which is the same key that
     * get(item) looks up.
     */
    private fun ItemLike.key() = m_5456_().registryName.toString()

    /** Details of the items of one combat type. */
    class CombatTypeBuilder(val type: CombatType) {
        // Every CombatTypeBuilder form ends here, which tags the detail with this builder's type.
        operator fun invoke(item: ItemLike, weaponDetails: WeaponDetails? = null, details: (Builder, MutableMap<EquipmentStat, Int>) -> Unit) =
            register(item.key(), type, weaponDetails, details)

        operator fun invoke(item: RegistryObject<out Item>, weaponDetails: WeaponDetails? = null, details: (Builder, MutableMap<EquipmentStat, Int>) -> Unit) =
            invoke(item.get(), weaponDetails, details)

        // JvmName gives these extension forms their own JVM names so they do not clash with the
        // member invoke overloads.
        @JvmName("invokeItem")
        operator fun ItemLike.invoke(weaponDetails: WeaponDetails? = null, details: Builder.(MutableMap<EquipmentStat, Int>) -> Unit) =
            invoke(this, weaponDetails, details)

        @JvmName("invokeRegistryObject")
        operator fun RegistryObject<out Item>.invoke(weaponDetails: WeaponDetails? = null, details: Builder.(MutableMap<EquipmentStat, Int>) -> Unit) =
            invoke(get(), weaponDetails, details)

        /** A worn set piece. */
        operator fun ItemLike.invoke(
            weaponDetails: WeaponDetails? = null,
            passive: PassiveEffect? = null,
            specialArmorEffect: Builder.(MutableMap<EquipmentStat, Int>) -> Unit,
        ) = invoke(this, weaponDetails) { builder, stats ->
            passive?.let { builder.passive(it) }
            // This runs after the optional passive has been added, on the same builder and stat
            // map.
            specialArmorEffect(builder, stats)
        }
    }

    /**
     * Lets a caller write EquipmentDetails(type) { item { ... } }, so every entry inside gets that
     * combat type.
     */
    operator fun invoke(type: CombatType, block: CombatTypeBuilder.() -> Unit) = CombatTypeBuilder(type).block()

    @JvmName("invokeType")
    operator fun CombatType.invoke(block: CombatTypeBuilder.() -> Unit) = invoke(this, block)

    operator fun RegistryObject<out Item>.invoke(details: Builder.(MutableMap<EquipmentStat, Int>) -> Unit) =
        register(get().key(), null, null, details)

    operator fun RegistryObject<out Item>.invoke(type: CombatType, details: Builder.(MutableMap<EquipmentStat, Int>) -> Unit) =
        register(get().key(), type, null, details)

    operator fun ItemLike.invoke(type: CombatType, weaponDetails: WeaponDetails? = null, details: Builder.(MutableMap<EquipmentStat, Int>) -> Unit) =
        register(key(), type, weaponDetails, details)

    /**
     * Used for keys that are not item names, such as the "staff.<wood>" and "jewelry" keys that
     * getKey builds.
     */
    operator fun String.invoke(type: CombatType, weaponDetails: WeaponDetails? = null, details: Builder.(MutableMap<EquipmentStat, Int>) -> Unit) =
        register(this, type, weaponDetails, details)
}
