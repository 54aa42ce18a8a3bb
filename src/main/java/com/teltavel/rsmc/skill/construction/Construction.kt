/*
 * Describes what building a block takes and lists it in the construction skill guide. Def.process
 * resolves the block from the entry name, fills each field from the definition, the parent or a
 * default, and stores the result in Constructions. onAdded and onRemoved add and take out the same
 * lazily built guide entry, filed under a category derived from the material. Both do this only
 * when showInGuide is set.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.ForgeRegistries

/** Building [block]. */
class Construction(
    val block: Block,
    val level: Int,
    val experience: Double,
    val material: String,
    val count: Int,
    val showInGuide: Boolean,
    val nailTier: Int,
) : PluginObject {
    /**
     * Built lazily and only once, so the same object reaches both addGuide and removeGuide.
     */
    private val guide by lazy {
        val stack = block.getStack()
        TitledItemGuide(
            level, stack,
            TranslatableComponent("guide.construction.notification", stack.m_41786_()),
            listOf(TranslatableComponent("guide.construction.description", count))
        )
    }

    /**
     * Entries of one material share a category, for example "guide.construction.misc.category".
     */
    private val category get() = "guide.construction.$material.category"

    override fun onAdded() {
        if (showInGuide) Skills.CONSTRUCTION.skillGuide.addGuide(guide, category)
    }

    override fun onRemoved() {
        if (showInGuide) Skills.CONSTRUCTION.skillGuide.removeGuide(guide, category)
    }

    class Def(
        val level: Int?,
        val experience: Double?,
        val material: String?,
        val count: Int?,
        val showInGuide: Boolean?,
        val nailTier: Int?,
    ) : PluginDef<Construction> {
        /**
         * An entry whose name is not a registered block id is skipped.
         */
        override fun process(name: String, parent: Construction?, manager: PluginManager) {
            val block = ForgeRegistries.BLOCKS.getOrNull(ResourceLocation(name)) ?: return
            // Missing fields default to level 0, no experience, material "misc", count 0, hidden
            // from the guide, and nail tier 0.
            Constructions[block] = Construction(
                block,
                level ?: parent?.level ?: 0,
                experience ?: parent?.experience ?: 0.0,
                material ?: parent?.material ?: "misc",
                count ?: parent?.count ?: 0,
                showInGuide ?: parent?.showInGuide ?: false,
                nailTier ?: parent?.nailTier ?: 0,
            )
        }
    }
}

/**
 * Null for a block with no construction.
 */
fun Block.getConstruction(): Construction? = Constructions[this]
