/*
 * Connects scripts to game data. It turns script instances into definitions whose path comes from
 * their base script type, and it calls script functions and parses their string results into typed
 * objects with the plugin manager's Gson. It also wraps Minecraft objects before they are passed
 * to scripts as arguments. A missing string or malformed JSON logs warnings and yields null
 * instead of throwing.
 */
package com.teltavel.rsmc.scripts

import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import java.util.Locale
import kotlin.reflect.KClass

/**
 * The path is built from the base type name and the concrete class name, e.g. class Foo extending
 * ItemScript gives "builtin/item/Foo".
 */
fun <T : BaseScript> T.toDef(): ScriptDef {
    val scriptType = this::class.getScriptType()
    return ScriptDef("builtin/$scriptType/${this::class.simpleName}", this.properties)
}

/**
 * Walks only the first declared supertype at each step and returns the class that directly extends
 * BaseScript; a class with no supertypes returns itself.
 */
fun KClass<out BaseScript>.findScriptBaseType(): KClass<out BaseScript> {

    val superType = this.supertypes.firstOrNull()?.classifier ?: return this

    return when (superType) {
        // we found the super type
        BaseScript::class -> {
            this
        }
        // reached the root without passing through BaseScript
        Any::class -> {
            // Hitting Any means the chain never passed through BaseScript.
            throw IllegalArgumentException("$this is not a subclass of BaseScript")
        }
        // keep going
        else -> {
            (superType as KClass<out BaseScript>).findScriptBaseType()
        }
    }

}

fun KClass<out BaseScript>.getScriptType(): String {
    val baseType = this.findScriptBaseType().simpleName ?: return "UNKNOWN SCRIPT TYPE"
    // Removes every "script", ignoring case, so "ItemScript" becomes "Item".
    val baseFormatted = baseType.replace("script", "",true)
    return if (baseFormatted.isEmpty()) {
        baseFormatted
    } else {
        // Lowercases only the first character, turning "Item" into "item".
        return baseFormatted[0].lowercase(Locale.ROOT) + baseFormatted.substring(1)
    }
}

/**
 * T is reified so T::class.java can be handed to Gson; only JsonSyntaxException is caught, and any
 * other exception propagates.
 */
inline fun <reified T> InvocableScript.invokeAndDeserialize(functionName: String, args: Map<String, Any?>): T? {
    val stringified = getPolyString(invoke(functionName, args))
    if (stringified == null) {
        LOGGER.warn("Attempted to invoke $functionName from script; execution did not return a string")
        return null
    }
    val gson = RSMCPlugins.pluginManager.gson
    try {
        return gson.fromJson(stringified, T::class.java)
    } catch (e: JsonSyntaxException) {
        LOGGER.warn("Attempted to invoke $functionName from script; execution did not return a valid stringified object")
        LOGGER.warn(e.message)
        return null
    }
}

fun SkillRequirements.toMapSkillDef(): Map<String, MapSkillDef> {
    // associate keeps the last entry when two requirements share a skill name.
    return this.associate {
        it.skillBase.name to MapSkillDef(
            it.level,
            it.experience
        )
    }
}

/**
 * Does the same null and JSON checks as invokeAndDeserialize, but on a value the caller already
 * has.
 */
inline fun <reified T> Any?.polyDeserialize(): T? {
    val stringified = getPolyString(this)
    if (stringified == null) {
        LOGGER.warn("Attempted to deserialize value from script; execution did not return a string")
        return null
    }
    val gson = RSMCPlugins.pluginManager.gson
    try {
        return gson.fromJson(stringified, T::class.java)
    } catch (e: JsonSyntaxException) {
        LOGGER.warn("Attempted to deserialize from script; execution did not return a valid stringified object")
        LOGGER.warn(e.message)
        return null
    }
}

/**
 * Unlike the args property below, this also converts BlockPos and Vec3 into SimplePos.
 */
fun getArgs(args: List<Pair<String, Any?>>): Map<String, Any?> =
    args.associate { (key, value) ->
        key to when(value) {
            is Entity -> getWrapped(value)
            is Level -> WorldWrapper(value)
            is ItemStack -> ItemWrapper(value)
            is BlockPos -> SimplePos(value)
            is Vec3 -> SimplePos(value)
            else -> value
        }
    }

/**
 * Wraps entities, levels and item stacks like getArgs, but leaves positions unwrapped.
 */
val Map<String, Any?>.args: Map<String, Any?>
    get() = this.mapValues {
        when (val value = it.value) {
            is Entity -> getWrapped(value)
            is Level -> WorldWrapper(value)
            is ItemStack -> ItemWrapper(value)
            else -> value
        }
    }
