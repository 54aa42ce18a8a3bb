/*
 * Checks a crafting container for one repairable item plus resource and scrap items, and builds
 * the repaired item with any unused materials handed back. ArtisanRepair first checks the
 * auxiliary slot, then hands off to the shared getRepairResult in the companion object, passing a
 * progress formula. Provider resolves item names into an ArtisanRepair. getRepairResult turns the
 * item into a unit cost, spends resource items before scrap, and returns a callback that changes
 * the scrap stacks and reports the units used.
 */
package com.teltavel.rsmc.recipe.artisan.scripts

import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.item.requiredResources
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.item
import com.teltavel.rsmc.recipe.AUXILIARY_SLOT
import com.teltavel.rsmc.recipe.RecipeResult
import com.teltavel.rsmc.recipe.RecipeScript
import com.teltavel.rsmc.recipe.getItems
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.skill.guide.TitledIcon

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

import org.jline.terminal.Size

import kotlin.math.max
import kotlin.math.min

class ArtisanRepair(
    private val toRepair: Item,
    private val resource: Item,
    private val scrap: Item?,
    private val auxiliaryItem: Item,
    private val successRate: Double?,
    private val category: String?
) : RecipeScript {

    override fun getGuide(level: Int): Pair<String, Guide>? {
        // Without a category there is no guide, so the recipe stays hidden from guides.
        this.category ?: return null
        return this.category to RecipeGuide.single(
            this.inputs,
            this.size,
            listOf(TranslatableComponent("guide.recipe.anvil.repair")),
            TitledIcon(this.toRepair.stack),
            level,
            TranslatableComponent("guide.recipe.repair.notification")
        )
    }

    /**
     * listOfNotNull drops the scrap entry when no scrap item is configured.
     */
    private val inputs = listOfNotNull(toRepair.stack, resource.stack, scrap?.stack)
    private val size = Size(3, 1)

    override fun getResult(player: Player, container: Container): RecipeResult? {
        // The recipe only applies when the stack in AUXILIARY_SLOT passes m_150930_ for
        // auxiliaryItem.
        if (!container.m_8020_(AUXILIARY_SLOT).m_150930_(this.auxiliaryItem))
            return null
        // Progress is 20 per resource stack, so three resource stacks give 60.
        return getRepairResult(container, toRepair, resource, scrap, successRate) {
            it.size * 20
        }
    }

    class Provider(
        val toRepair: String?,
        val resource: String?,
        val scrap: String?,
        val auxiliaryItem: String?,
        val successRate: Double?,
        val category: String?
    ) : BuiltinProvider<ArtisanRepair> {
        /**
         * The script is null when toRepair or resource is absent or unresolved; scrap may stay
         * null, and auxiliaryItem falls back to Items.f_41852_.
         */
        override fun getScript(): ArtisanRepair? {
            return ArtisanRepair(
                this.toRepair?.let {
                    // This return leaves getScript itself, not just the let block.
                    it.item ?: return null
                } ?: return null,
                this.resource?.let {
                    it.item ?: return null
                } ?: return null,
                this.scrap?.item,
                this.auxiliaryItem?.item ?: Items.f_41852_,
                this.successRate,
                this.category
            )
        }
    }

    companion object {
        const val UNITS_PER_RESOURCE = 100
        fun getRepairResult(
            container: Container,
            toRepair: Item,
            resource: Item,
            scrap: Item?,
            successRate: Double?,
            calculateProgress: (List<ItemStack>) -> Int
        ): RecipeResult? {
            val items = container.getItems()
            val toRepairItems = items.filter {
                it.m_41720_() == toRepair && it.m_41768_()
            }
            // Exactly one matching stack for which m_41768_() is true must be present, so two
            // candidates reject the recipe.
            if (toRepairItems.size != 1) return null
            val toRepairItem = toRepairItems.first()
            if (toRepairItem.m_41793_()) return null
            val resourceItems = items.filter {
                it.m_41720_() == resource
            }
            val scrapItems = scrap?.let { scrap ->
                    items.filter { it.m_41720_() == scrap }
            } ?: emptyList()
            // At least one resource or scrap stack is needed.
            if (resourceItems.isEmpty() && scrapItems.isEmpty()) return null
            // The +1 is the repaired item, so any unrelated stack in the container rejects the
            // recipe.
            if (resourceItems.size + scrapItems.size + 1 != items.size) return null

            // Each resource item is worth UNITS_PER_RESOURCE units, each scrap item one unit.
            val requiredResources = toRepairItem.m_41720_().requiredResources ?: return null
            // Example: m_41773_() 50, m_41776_() 100 and requiredResources 4 give 50*100*4/100+1 =
            // 201 units.
            val unitsRequiredForFullRepair =
                (toRepairItem.m_41773_() * UNITS_PER_RESOURCE) * requiredResources / toRepairItem.m_41776_() + 1
            val scrapUnitsGiven = scrapItems.sumOf { it.m_41613_() }
            // With 201 units and 30 scrap, (201-30-1)/100+1 = 2 resource items are needed.
            val resourcesRequired = max((unitsRequiredForFullRepair - scrapUnitsGiven - 1) / UNITS_PER_RESOURCE + 1, 0)
            // Only the resource items kept count here, the same ones left out of those handed back.
            var remainingUnitsRequired =
                max(unitsRequiredForFullRepair - min(resourceItems.size, resourcesRequired) * UNITS_PER_RESOURCE, 0)
            // With three resource stacks, 201-200 = 1 unit remains, so 1 of the 30 scrap is
            // absorbed.
            val absorbedScrap = min(remainingUnitsRequired, scrapUnitsGiven)
            remainingUnitsRequired -= absorbedScrap
            // With 0 units remaining, (-1/4)/100+1 = 0.9975 truncates to 0, giving m_41721_ a
            // value of 0.
            val nextDamage = ((((remainingUnitsRequired * toRepairItem.m_41776_()) - 1).toDouble() / requiredResources) / UNITS_PER_RESOURCE + 1).toInt()
            val newItems = buildList {
                val returnedItem = toRepairItem.m_41777_().also {
                    it.m_41721_(nextDamage)
                }
                add(returnedItem)
                scrap?.let { scrap ->
                    addAll(scrap.getStacks(scrapUnitsGiven - absorbedScrap))
                }
                // Resource stacks beyond resourcesRequired are handed back, so 3-2 gives 1.
                addAll(resource.getStacks(resourceItems.size - resourcesRequired))
            }
            val progress = calculateProgress(resourceItems)
            return RecipeResult(
                newItems,
                progress,
                successRate ?: 1.0,
                {
                    // The callback calls m_41764_(0) on every scrap stack, then reports units used
                    // divided by UNITS_PER_RESOURCE, 201/100 = 2.01 in the example.
                    scrapItems.forEach { it.m_41764_(0) }
                    ((unitsRequiredForFullRepair - remainingUnitsRequired).toDouble() / UNITS_PER_RESOURCE)
                }
            )
        }
    }
}
