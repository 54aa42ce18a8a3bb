/*
 * Registers PluginGuide values, each of which places a guide into a skill's guide. Direct calls
 * set entries at once, while the tool and equipment calls only queue lambdas in pending. postLoad
 * runs every queued lambda, stores each result under a fresh "<skill name>/<n>" key and records
 * that key in made; clearExtra removes the recorded keys. All generated guides come from
 * makeGuides, which yields one TitledItemGuide per skill requirement.
 */
package com.teltavel.rsmc.skill.guide.plugin

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.StringValueDataManager
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.ToolRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/** Guides that plugins add to the skill guides. */
object Guides : StringValueDataManager<PluginGuide>("guides", PluginGuide.Def::class) {
    /**
     * Category used when addItem is given none.
     */
    private const val GENERAL = "guide.category.general"

    /**
     * Suffix for generated keys. It is only ever incremented, so keys from later loads continue
     * the numbering instead of reusing "<skill>/0".
     */
    private var count = 0

    /** Guides made at load time from other managers' values. */
    private val pending = mutableListOf<() -> List<PluginGuide>>()
    /**
     * Keys set by postLoad, kept so that clearExtra removes those entries and no others.
     */
    private val made = mutableListOf<String>()

    fun addItem(guide: PluginGuide) {
        set("${guide.skill.name}/${count++}", guide)
    }

    fun addItem(skill: SkillBase, guide: Guide, category: String = GENERAL) = addItem(PluginGuide(skill, category, guide))

    /** One guide per requirement, keyed "guide.<key>.notification|description|category". */
    fun addGuidesFromRequirements(stack: ItemStack, requirements: SkillRequirements, key: String) {
        // Runs at once rather than being queued, and is titled with the stack's m_41786_
        // component. E.g. key "rune" gives "guide.rune.notification", "guide.rune.description" and
        // the category "guide.rune.category".
        makeGuides(stack, requirements, stack.m_41786_(), "guide.$key.notification", "guide.$key.description", "guide.$key.category")
            .forEach { addItem(it) }
    }

    /** A guide per tool requirement of [item]. */
    fun addToolGuides(item: Item, key: String, category: String) {
        // ToolRequirements is only read when postLoad runs this lambda. An item with no tool
        // requirements then gives no guides.
        pending += {
            ToolRequirements[item]?.let { makeGuides(item.getStack(), it, item.getStack().m_41786_(), "guide.$key.notification", "guide.$key.description", category) }
                ?: emptyList()
        }
    }

    fun addEquipmentGuidesForItem(item: Item, key: String, category: String) =
        addEquipmentGuidesForItem(item, "guide.$key.notification", "guide.$key.description", category)

    /**
     * The extension compiles to the same JVM signature as addEquipmentGuidesForItem(Item, String,
     * String), so it needs its own JVM name.
     */
    @JvmName("addItemEquipmentGuides")
    fun Item.addEquipmentGuidesForItem(key: String, category: String) = addEquipmentGuidesForItem(this, key, category)

    /** A guide per equip requirement of [item]. */
    fun addEquipmentGuidesForItem(item: Item, notification: String, description: String, category: String) {
        // Deferred like tool guides, and titled with the item stack's m_41786_ component.
        pending += { equipmentGuides(item, item.getStack().m_41786_(), notification, description, category) }
    }

    fun addEquipmentGuidesForMaterial(item: Item, material: String, key: String, category: String) =
        addEquipmentGuidesForMaterial(item, "guide.material.$material", "guide.$key.notification", "guide.$key.description", category)

    /** Like an item's equipment guides, but titled with the [material] key, for a whole material. */
    fun addEquipmentGuidesForMaterial(item: Item, material: String, notification: String, description: String, category: String) {
        // The title is the translated material key, so every item queued for one material shows
        // the same title.
        pending += { equipmentGuides(item, TranslatableComponent(material), notification, description, category) }
    }

    private fun equipmentGuides(item: Item, title: Component, notification: String, description: String, category: String): List<PluginGuide> {
        val stack = item.getStack()
        // An item with no EquipmentDetails entry gives an empty list, so nothing is added for it.
        val requirements = EquipmentDetails[stack]?.getEquipRequirements(stack) ?: return emptyList()
        return makeGuides(stack, requirements, title, notification, description, category)
    }

    /**
     * Yields one PluginGuide per requirement, placed in that requirement's skill at its level, and
     * passes the title as the argument to both translation keys. E.g. requirements on two skills
     * at levels 40 and 30 give two guides, one in each skill's guide.
     */
    private fun makeGuides(
        stack: ItemStack,
        requirements: SkillRequirements,
        title: Component,
        notification: String,
        description: String,
        category: String,
    ) = requirements.map {
        PluginGuide(
            it.skillBase,
            category,
            TitledItemGuide(
                it.level,
                stack,
                title,
                TranslatableComponent(notification, title),
                listOf(TranslatableComponent(description, title)),
            )
        )
    }

    /**
     * Removes only the entries postLoad made; entries set through addItem or by definitions stay.
     */
    override fun clearExtra() {
        made.forEach { remove(it) }
        made.clear()
    }

    /**
     * pending is never emptied, so each call runs every lambda again and stores the new guides
     * under new keys.
     */
    override fun postLoad() {
        pending.flatMap { it() }.forEach {
            val key = "${it.skill.name}/${count++}"
            set(key, it)
            made += key
        }
    }

    /**
     * Names the two managers whose lookups the pending lambdas read.
     */
    override fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = listOf(EquipmentDetails, ToolRequirements)
}
