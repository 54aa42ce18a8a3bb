/*
 * Keeps the loaded mob variants by name and a second index from entity type to weighted variants,
 * which spawning uses to pick one at random. postLoad builds that index after loading, and
 * clearExtra empties it. Builder and the invoke operators let builtin code define a variant per
 * entity type in a block, collecting skills, bonuses, drops, scripts and properties into a
 * MobVariant.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import java.util.Random
import net.minecraftforge.registries.RegistryObject

/** Mob variants by name, loaded under "mobVariants". */
object MobVariants : StringValueDataManager<MobVariant>("mobVariants", MobVariant.Def::class) {
    /**
     * Each entity type maps to every variant that lists it, each paired with its weight.
     */
    private val byType = HashMap<EntityType<*>, MutableList<WeightedObject<MobVariant>>>()

    /**
     * Returns null for a type that has no variants. Otherwise it hands the type's list and the
     * random source to WeightedObjects.getRandomItem.
     */
    fun getVariant(type: EntityType<*>, random: Random): MobVariant? =
        byType[type]?.let { WeightedObjects.getRandomItem(random, it) }

    /**
     * postLoad only appends to byType, so the index must be emptied here or entries would pile up
     * across loads.
     */
    override fun clearExtra() = byType.clear()

    override fun postLoad() {
        // A variant that lists three entity types is added to three lists, each time with the same
        // weight.
        allItems.forEach { variant ->
            variant.entityTypes.forEach { byType.getOrPut(it, ::mutableListOf) += WeightedObject(variant, variant.weight) }
        }
    }

    /**
     * Depends only on DropTables and ignores the passed list; variant drops name drop tables.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = listOf(DropTables)

    /** A variant's values, set in a builtin block. */
    class Builder {
        // Setting the same key twice in any of these maps keeps the last value.
        private val skills = HashMap<SkillBase, Int>()
        private val bonuses = HashMap<EquipmentStat, Int>()
        private val drops = mutableListOf<DropPicker>()
        // LinkedHashMap keeps scripts in the order they were added.
        private val scripts = LinkedHashMap<String, MobVariantScript>()
        private val properties = HashMap<String, Any>()

        fun level(skill: SkillBase, level: Int) {
            skills[skill] = level
        }

        fun bonus(stat: EquipmentStat, value: Int) {
            bonuses[stat] = value
        }

        /** Rolls the table [name] with [chance] per kill, [count] times. */
        fun drop(name: String, chance: Double, count: Int = 1) {
            // The name is turned into a DropPicker at once through pick, so each call adds one
            // picker.
            drops += name.pick(chance, count)
        }

        // Without this name, the extension would have the same JVM signature as drop(String,
        // Double, Int) above, and the two would clash.
        @JvmName("dropTable")
        fun String.drop(chance: Double, count: Int = 1) = drop(this, chance, count)

        // Used as "key" setTo value inside the block. A repeated key overwrites the earlier value.
        infix fun String.setTo(value: Any) {
            properties[this] = value
        }

        // Used as "name" += script. Reusing a name replaces that script but keeps its original
        // position.
        operator fun String.plusAssign(script: MobVariantScript) {
            scripts[this] = script
        }

        // Passes the collected skills, bonuses, drops, scripts and properties along with fixed
        // values and empty collections. The unchecked cast assumes every given type builds a
        // LivingEntity, and nothing here checks that.
        fun getVariant(name: String, types: List<EntityType<*>>): MobVariant {
            @Suppress("UNCHECKED_CAST")
            return MobVariant(
                name, types as List<EntityType<out LivingEntity>>, false, 1f, skills, bonuses, emptyMap(), emptyMap(),
                drops, scripts, properties, emptyList(), false, null,
            )
        }
    }

    /** The variant of this entity type, named after its registry path. */
    operator fun EntityType<*>.invoke(block: Builder.() -> Unit) {
        // The variant is named by m_135815_() of the type's registry name. The !! throws if the
        // type has no registry name.
        val name = registryName!!.m_135815_()
        set(name, Builder().apply(block).getVariant(name, listOf(this)))
    }

    /**
     * get() resolves the registry entry, so the entity type must already be registered when the
     * block runs.
     */
    operator fun RegistryObject<out EntityType<*>>.invoke(block: Builder.() -> Unit) = get().invoke(block)
}
