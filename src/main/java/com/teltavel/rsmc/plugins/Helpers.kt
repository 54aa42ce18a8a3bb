package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry
import kotlin.reflect.KProperty0

/** The registry's entry under the name, or null when there is none. */
fun <T : IForgeRegistryEntry<T>> IForgeRegistry<T>.getOrNull(name: ResourceLocation): T? =
    if (containsKey(name)) getValue(name) else null

/**
 * The same lookup as the extension, callable from Java by this name.
 */
@JvmName("getOrNullIn")
fun <T : IForgeRegistryEntry<T>> getOrNull(registry: IForgeRegistry<T>, name: ResourceLocation): T? = registry.getOrNull(name)

/** The item with this registry name; null for an unknown name. */
fun String.getItem(): Item? = ForgeRegistries.ITEMS.getOrNull(ResourceLocation(this))

/**
 * Property form of getItem; an ill-formed name throws from ResourceLocation rather than giving
 * null.
 */
val String.item: Item?
    @JvmName("itemOf") get() = getItem()

/**
 * A null name gives null without a registry lookup.
 */
@JvmName("getItemOrNull")
fun getItem(name: String?): Item? = name?.getItem()

/**
 * As with getItem, an unknown name gives null but an ill-formed one throws.
 */
fun getEntityType(name: String): EntityType<*>? = ForgeRegistries.ENTITIES.getOrNull(ResourceLocation(name))

/** A translatable component's key, otherwise the component's text. */
fun Component.getKeyOrString(): String = (this as? TranslatableComponent)?.key ?: string

/** The properties' names and values, leaving out null values. */
fun propMap(vararg properties: KProperty0<*>): Map<String, Any> =
    properties.mapNotNull { property -> property.get()?.let { property.name to it } }.toMap()

/**
 * Every def adds its skill, under its key, into one shared SkillRequirements.
 */
fun Map<String, MapSkillDef>.resolve(): SkillRequirements =
    SkillRequirements().also { out -> forEach { (key, def) -> def.required(key, out) } }

/**
 * Defs whose get() is null are left out of the requirements.
 */
@JvmName("resolveSkills")
fun List<SkillData.Def>.resolve(): SkillRequirements = SkillRequirements(mapNotNull { it.get() })

/** Each colour as its packed rgb and its weighted 0..1 channels. */
@JvmName("resolveColors")
fun List<WeightedColorDef>.resolve(): List<Pair<Int, WeightedObject<Triple<Double, Double, Double>>>> =
    map { it.rgb to it.weightedColor }

/**
 * The colour resolve as a plain function, so Java can call it.
 */
fun resolve(colors: List<WeightedColorDef>) = colors.resolve()
