/*
 * Groups the five tools of one tier (hammer, spade, hatchet, pickaxe, hoe) behind a ToolRegister
 * built from the constructor arguments. Each getter looks its item up through the register on
 * every access. postInit reads all five through these getters, so it must run only after the
 * register's entries can yield items.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.ToolRequirements
import com.teltavel.rsmc.skill.guide.plugin.Guides
import net.minecraft.world.item.Item
import net.minecraft.world.item.Tier
import net.minecraft.world.level.material.Material

class ToolSet(
    private val usageLevel: Int,
    toolColor: ItemColorDelegate,
    tier: Tier,
    toolProps: Item.Properties,
    constructors: ToolConstructors,
    baseItem: () -> Item,
    nameGenerator: (toolName: String) -> String) {

    /**
     * Holds the per-tool entries; items are not cached here but fetched from it on each property
     * read.
     */
    private val register = ToolRegister(nameGenerator, constructors, toolProps, tier, baseItem, toolColor)

    val hammer: ItemHammer
        get() = register.hammer.get()

    val spade: Item
        get() = register.spade.get()

    val hatchet: Item
        get() = register.hatchet.get()

    val pickaxe: Item
        get() = register.pickaxe.get()

    val hoe: Item
        get() = register.hoe.get()

    /**
     * A new array is built on every read, always in the order hammer, spade, hatchet, pickaxe,
     * hoe.
     */
    val items: Array<Item>
        get() = arrayOf(hammer, spade, hatchet, pickaxe, hoe)

    fun postInit() {
        // Each tool gets one "usage" guide filed under its skill's category, so the hammer lands
        // under smithing rather than mining.
        Guides.builtin {
            addToolGuides(hammer, "usage", "guide.smithing.category.hammers")
            addToolGuides(spade, "usage", "guide.mining.category.spades")
            addToolGuides(pickaxe, "usage", "guide.mining.category.pickaxes")
            addToolGuides(hatchet, "usage", "guide.woodcutting.category.hatchets")
            addToolGuides(hoe, "usage", "guide.farming.category.hoes")
        }

        // Every tool shares the single usageLevel, so one set demands, for example, mining 20 for
        // both spade and pickaxe.
        ToolRequirements.builtin {
            set(hammer, SkillRequirements(listOf(SkillData(Skills.SMITHING, usageLevel))))
            set(spade, SkillRequirements(listOf(SkillData(Skills.MINING, usageLevel))))
            set(pickaxe, SkillRequirements(listOf(SkillData(Skills.MINING, usageLevel))))
            set(hatchet, SkillRequirements(listOf(SkillData(Skills.WOODCUTTING, usageLevel))))
            set(hoe, SkillRequirements(listOf(SkillData(Skills.FARMING, usageLevel))))
        }
    }

    /**
     * These arrays are shared by every ToolSet instance.
     */
    companion object {
        internal val spadeMaterials = arrayOf(Material.f_76314_, Material.f_76317_, Material.f_76313_, Material.f_76300_, Material.f_76280_)
        /**
         * Hatchets also accept this project's hard-wood material alongside the built-in ones.
         */
        internal val hatchetMaterials = arrayOf(Material.f_76320_, Material.f_76300_, ItemLibrary.material_hard_wood)
        internal val pickaxeMaterials = arrayOf(Material.f_76278_, Material.f_76279_, Material.f_76276_, Material.f_76316_)
    }
}
