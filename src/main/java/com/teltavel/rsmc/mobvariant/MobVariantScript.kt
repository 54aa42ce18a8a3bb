/*
 * Declares the hooks a mob variant's behaviour can implement: spawn, block and entity
 * interactions, per-tick updates, HUD rendering and, for magic users, spell choice. Every hook has
 * an empty or false/null default, so a script overrides only what it needs. It also extends
 * CombatObserver and BaseScript, so the same object can take part in combat and script handling.
 */
package com.teltavel.rsmc.mobvariant

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.plugins.api.script.BaseScript
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import java.util.Random

/** A mob variant's behaviour. */
interface MobVariantScript : BaseScript, CombatObserver {
    /** Whether the mob fights with spells from [selectSpell]. */
    val usesMagic: Boolean get() = false

    /**
     * Called with the mob that has just received this variant.
     */
    fun onSpawn(entity: LivingEntity) {}
    /**
     * The block hooks get the event itself, so an override can act on it directly.
     */
    fun onRightClickBlock(self: LivingEntity, world: Level, event: PlayerInteractEvent.RightClickBlock) {}
    fun onBreakBlock(self: LivingEntity, world: Level, event: BlockEvent.BreakEvent) {}
    fun onPlaceBlock(self: LivingEntity, world: Level, event: BlockEvent.EntityPlaceEvent) {}
    /**
     * Runs on each living update of the mob, so any work here repeats every tick.
     */
    fun onUpdate(self: LivingEntity, world: Level, event: LivingEvent.LivingUpdateEvent) {}
    fun onEntityInteract(self: LivingEntity, other: LivingEntity, world: Level, event: PlayerInteractEvent.EntityInteract) {}
    /**
     * Like onEntityInteract but for the position-specific interaction event, with [other] as the
     * entity involved.
     */
    fun onEntityInteractSpecific(self: LivingEntity, other: LivingEntity, world: Level, event: PlayerInteractEvent.EntityInteractSpecific) {}
    /**
     * Receives the pose stack, partial ticks and screen size needed to draw on the HUD.
     */
    fun onRenderHud(self: LivingEntity, world: Level, poses: PoseStack, ticks: Float, screenWidth: Int, screenHeight: Int) {}

    /** The spell to cast at [other] next, or null. */
    fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? = null
}
