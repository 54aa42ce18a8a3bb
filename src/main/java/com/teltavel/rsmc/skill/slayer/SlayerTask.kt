/*
 * Describes slayer tasks built from plugin definitions. Def.process merges each field with the
 * parent task's value or a default, builds a SlayerTask and stores it in SlayerTasks by name. Each
 * task builds its guide entry once at construction, and onAdded and onRemoved add and remove that
 * entry in the Slayer skill guide's task category. isValidTask decides whether an entity may be
 * given the task, and toDef writes the task back into the same Def shape.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

class SlayerTask(val displayName: String, val killCount: Double, val rating: IntRange, val itemIcon: ItemStack, private val validEntities: List<EntityType<*>>,
                 private val scripts: List<SlayerTaskScript>) :
    PluginObject
{
    // The same instance is passed to both addGuide and removeGuide, so removal matches the entry
    // that was added.
    private val guide: TitledItemGuide

    init
    {
        val level = getLevel()

        val shortDescription: Component = TextComponent(displayName)
        val notification: Component = TranslatableComponent(GUIDE_NOTIFICATION, displayName)

        val description = mutableListOf<Component>()
        description.add(TranslatableComponent(GUIDE_DIFFICULTY, rating.first, rating.last))
        description.add(TranslatableComponent(GUIDE_KILL_COUNT, killCount))
        // Scripts whose description is null add no line.
        description.addAll(scripts.mapNotNull { it.getDescription() })
        description.addAll(validEntities.mapNotNull { it.m_20676_() })

        guide = TitledItemGuide(level, itemIcon, shortDescription, notification, description)
    }

    // Takes the lowest Slayer requirement among the valid entity types. A type with no
    // SlayerMonsters entry or no Slayer requirement counts as 0, and an empty list also gives 0.
    // For example, levels 20 and 35 give 20, but 20 plus one unlisted type gives 0.
    private fun getLevel(): Int
    {
        return validEntities.map { SlayerMonsters.get(it)?.requirements?.getRequirement(Skills.SLAYER)?.level ?: 0
        }.minOrNull() ?: 0
    }

    override fun onAdded()
    {
        Skills.SLAYER.skillGuide.addGuide(guide, CATEGORY_TASKS)
    }

    override fun onRemoved()
    {
        Skills.SLAYER.skillGuide.removeGuide(guide, CATEGORY_TASKS)
    }

    fun isValidTask(entity: LivingEntity): Boolean
    {
        // Every script must accept the entity, and at least one entity type must pass its
        // requirements. A type with no SlayerMonsters entry or no requirements counts as
        // accessible. An empty validEntities list always gives false.
        return !scripts.any { !it.isValid(entity) } && validEntities.any {
            SlayerMonsters.get(it)?.requirements?.canAccess(entity) ?: true
        }
    }

    fun isEntityValid(entity: EntityType<*>): Boolean = validEntities.contains(entity)

    override fun toDef(): Def
    {
        // The rating is written as its two bounds, which process reads back as minRating and
        // maxRating.
        return Def(displayName, killCount, rating.first, rating.last, itemIcon.toItemStackDef(), validEntities.map {
            it.registryName.toString()
        }, scripts.map { it.toDef() })
    }

    class Def(val displayName: String?, val killCount: Double?, val minRating: Int?, val maxRating: Int?,
              val itemIcon: ItemStackDef?, val validEntities: List<String>?,
              val scripts: List<ScriptDef>?) : PluginDef<SlayerTask>
    {
        override fun process(name: String, parent: SlayerTask?, manager: PluginManager)
        {
            // Entity ids that don't resolve are dropped. A listed set in which every id is unknown
            // becomes empty and doesn't fall back to the parent. With no list here and no parent,
            // nothing is registered.
            val validEntities = validEntities?.mapNotNull { getOrNull(ForgeRegistries.ENTITIES, ResourceLocation(it)) } ?: parent?.validEntities ?: return
            if(validEntities.isEmpty()) return

            // Each field takes its own value first, then the parent's, then a default.
            val displayName = displayName ?: parent?.displayName ?: name
            val killCount = killCount ?: parent?.killCount ?: 1.0
            val minRating = minRating ?: parent?.rating?.first ?: 0
            // A missing maximum repeats the minimum, so giving only minRating 4 yields the range
            // 4..4.
            val maxRating = maxRating ?: parent?.rating?.last ?: minRating
            // Reversed bounds are swapped, so min 8 and max 3 become 3..8.
            val rating = IntRange(min(minRating, maxRating), max(minRating, maxRating))

            val itemIcon = itemIcon?.itemStack ?: parent?.itemIcon ?: ItemStack.f_41583_

            // A scripts list given here replaces the parent's list as a whole and is not merged
            // with it.
            val scripts: List<SlayerTaskScript> = scripts?.let { manager.resolve<SlayerTaskScript>(it) } ?: parent?.scripts ?: emptyList()

            SlayerTasks.set(name, SlayerTask(displayName, killCount, rating, itemIcon, validEntities, scripts))
        }
    }

    companion object
    {
        private const val GUIDE_NOTIFICATION = "guide.slayer.tasks.notification"
        private const val GUIDE_KILL_COUNT = "guide.slayer.tasks.kill_count"
        private const val GUIDE_DIFFICULTY = "guide.slayer.tasks.difficulty"
        private const val CATEGORY_TASKS = "guide.slayer.tasks.category"

        // Builds a task whose difficulty range holds one value, for example 5 giving 5..5.
        fun singleRating(displayName: String, killCount: Double, rating: Int, itemIcon: ItemStack, validEntities: List<EntityType<*>>,
                         scripts: List<SlayerTaskScript>): SlayerTask
        {
            return SlayerTask(displayName, killCount, rating..rating, itemIcon, validEntities, scripts)
        }
    }
}
