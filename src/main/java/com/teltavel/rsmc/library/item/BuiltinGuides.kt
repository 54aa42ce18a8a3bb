/*
 * Registers four fixed skill guides into the Guides instance it is invoked with. Fletching and
 * construction each get a basic guide built from a title key and a description key. Crafting gets
 * a one-recipe guide for the artisan table, and hunter gets an item guide for the deadfall trap.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledBasicGuide
import com.teltavel.rsmc.skill.guide.TitledIcon
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.skill.guide.plugin.Guides

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.level.block.Blocks

import org.jline.terminal.Size

/**
 * Implementing the function type of a Guides and a map lets this object be passed wherever such a
 * callback is taken.
 */
internal object BuiltinGuides : (Guides, Map<String, Any>) -> Unit {

    override fun invoke(guides: Guides, data: Map<String, Any>) {
        guides.addItem(
            Skills.FLETCHING,
            TitledBasicGuide(
                TranslatableComponent("guide.fletching.vanilla.title"),
                Skills.FLETCHING,
                "guide.fletching.vanilla.description"
            )
        )
        // One planks stack is reused for eight of the nine recipe entries; only the fifth entry is
        // a different block.
        val planks = ItemLibrary.Wood.common.planks.getStack()
        guides.addItem(
            Skills.CRAFTING,
            RecipeGuide.single(
                listOf(planks, planks, planks, planks, Blocks.f_50091_.getStack(), planks, planks, planks, planks),
                Size(3, 3),
                listOf(TranslatableComponent("guide.crafting.artisan")),
                TitledIcon(ItemLibrary.block_artisan_table.get().getStack()),
                0
            )
        )
        // Only this entry passes a third argument, a category translation key, along with its
        // guide.
        guides.addItem(
            Skills.HUNTER,
            TitledItemGuide(
                0,
                ItemLibrary.block_trap_deadfall.get().getStack(),
                keywords = listOf(TranslatableComponent("guide.hunter.traps.deadfall"))
            ),
            "guide.hunter.traps.category"
        )
        guides.addItem(
            Skills.CONSTRUCTION, TitledBasicGuide(
                TranslatableComponent("guide.construction.building.title"),
                Skills.CONSTRUCTION,
                "guide.construction.building.description"
            )
        )
    }
}
