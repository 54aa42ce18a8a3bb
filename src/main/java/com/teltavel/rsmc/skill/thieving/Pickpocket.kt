/*
 * Describes one pickpocket target and runs a theft attempt against it. Def.process builds each
 * Pickpocket from plugin data, taking each field from its own value, then from a parent entry,
 * then from a default. It stores the result in Pickpockets under its name. onAdded and onRemoved
 * put the guide entry into and out of the thieving skill guide. doPickpocket needs a free slot and
 * rolls against a chance raised by thieving effectiveness. On failure it damages the player; on
 * success it hands out the rolled drops and applies the requirements.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

class Pickpocket (
    val key : List<Any?>,
    val requirements : SkillRequirements,
    val icon : ItemStack,
    val displayName : Component,
    val baseChance : Double,
    val failureMessage : Component?,
    val successMessage : Component?,
    val tables : List<DropPicker>,
) : PluginObject
{
    // Built once at construction, with the thieving level read at that time. onAdded and onRemoved
    // hand this same instance to the skill guide, so removal refers to the object that was added.
    private val guide : Guide = TitledItemGuide(
        level,
        icon,
        displayName,
        TranslatableComponent(
            "guide.thieving.pickpocket.notification",
            displayName
        ),
        listOf(
            TranslatableComponent(
                "guide.thieving.pickpocket.description",
                displayName,
            )
        )
    )
    
    // The thieving level set by the requirements, or 0 when they set no thieving requirement.
    private val level : Int get() =
        requirements.getRequirement(Skills.THIEVING)?.level ?: 0
    
    override fun onAdded ()
    {
        doGuide { skillGuide, guide, category ->
            skillGuide.addGuide(guide, category)
        }
    }
    
    override fun onRemoved ()
    {
        doGuide { skillGuide, guide, category ->
            skillGuide.removeGuide(guide, category)
        }
    }
    
    private inline fun doGuide (block : (SkillGuide, Guide, String) -> Unit)
    {
        // Added and removed entries share this category key.
        val category = "guide.thieving.pickpocket.category"
        val skillGuide = Skills.THIEVING.skillGuide
        block(skillGuide, guide, category)
    }
    
    fun doPickpocket (attacker : Player, target : LivingEntity)
    {
        val inv = PlayerInventoryManager(attacker)
            
        // Checked before any roll, so a full inventory returns without damage, items or
        // requirement application.
        if (!inv.hasEmptySlots)
        {
            attacker.m_6352_(
                TranslatableComponent("info.inventory.full"),
                Util.f_137441_
            )
            return
        }

        val rng = attacker.m_21187_()
        val skill = attacker.getRsmc().skills[Skills.THIEVING]
        val effectiveness = skill.getEffectiveness(level)
        val baseDiff = (1 - baseChance)
        // Effectiveness scales the chance between the base chance and certain success
        val threshold = baseDiff * effectiveness + baseChance

        // Example: baseChance 0.4 and effectiveness 0.5 give 0.6 * 0.5 + 0.4 = 0.7, so a roll of
        // 0.7 or more fails, 30% of attempts. Effectiveness 1 or baseChance 1 give a threshold of
        // 1, which nextDouble never reaches.
        if (rng.nextDouble() >= threshold)
        {
            failureMessage?.let {
                attacker.m_6352_(
                    it,
                    Util.f_137441_,
                )
            }
            // After the optional failure message, a failed attempt applies 1f through m_6469_ with
            // a DamageSource named pickpocket.
            attacker.m_6469_(DamageSource("pickpocket"), 1f)
            return
        }
        
        // Rolls the configured pickers with the target, the attacker, the same random generator as
        // the success roll and DropSource.PICKPOCKET.
        val drops = DropTables.getDrops(
            DropTableContext.create(
                target,
                attacker,
                rng,
                0f,
                DropSource.PICKPOCKET,
            ),
            tables
        )
        
        // An empty list gives this message and grants no experience.
        if (drops.isEmpty())
        {
            attacker.m_6352_(
                TranslatableComponent("info.general.nothing_happens"),
                Util.f_137441_,
            )
            return
        }
        
        successMessage?.let {
            attacker.m_6352_(
                it,
                Util.f_137441_
            )
        }
        
        for (drop in drops)
        {
            inv.addItem(drop)
        }
        
        // Requirements are applied only on this path, after the items are added; every earlier
        // return skips it.
        requirements.applyAll(attacker)
    }
    
    class Def (
        val entity : String?,
        val profession : String?,
        val customName : String?,
        val displayName : String?,
        val icon : ItemStackDef?,
        val baseChance : Double?,
        val failureMessage : String?,
        val successMessage : String?,
        val requirements : List<SkillData.Def>?,
        val tables : List<DropPicker.Def>?,
    ) : PluginDef<Pickpocket>
    {
        // Target identity: entity type, villager profession and custom name
        private val key : List<Any?>? get() =
            entity?.let {
                // An unknown entity id makes key null. Profession defaults to none, and an unknown
                // profession makes the whole getter return null through the non-local return.
                getOrNull(ForgeRegistries.ENTITIES, ResourceLocation(it))?.let { entity ->
                    val prof = profession ?: "none"
                    return listOf(
                        entity,
                        getOrNull(ForgeRegistries.PROFESSIONS, ResourceLocation(prof)) ?: return null,
                        customName,
                    )
                }
            }
        
        override fun process (name : String, parent : Pickpocket?, manager : PluginManager)
        {
            // An entry with neither its own resolvable key nor a parent's key is not registered at
            // all.
            val key = key ?: parent?.key ?: return
            // Messages have no default and stay null when neither entry sets them, so their sends
            // are skipped.
            val requirements = requirements?.resolve() ?: parent?.requirements ?: SkillRequirements()
            val icon = icon?.itemStack ?: parent?.icon ?: ItemStack.f_41583_
            val displayName = displayName?.let { TextComponent(it) } ?: parent?.displayName ?: TextComponent("Unnamed")
            // A default of 1.0 makes the threshold 1, so such an entry never fails the roll.
            val rawChance = baseChance ?: parent?.baseChance ?: 1.0
            val failureMessage = failureMessage?.let { TextComponent(it) } ?: parent?.failureMessage
            val successMessage = successMessage?.let { TextComponent(it) } ?: parent?.successMessage
            
            // Pickers for which getDropPicker returns null are dropped. A given list replaces the
            // parent's even when nothing in it resolves.
            val tables = tables?.mapNotNull {
                it.getDropPicker(manager)
            } ?: parent?.tables ?: emptyList()
            
            Pickpockets[name] = Pickpocket(
                key,
                requirements,
                icon,
                displayName,
                rawChance,
                failureMessage,
                successMessage,
                tables,
            )
        }
    }
}
