/*
 * Holds a spell's casting stats, rune costs, particle colours and a list of SpellScript hooks, and
 * passes each casting event on to those scripts. onAdded and onRemoved add or remove its entry in
 * the magic skill guide, but only when canPlayerUse is true and the named spell book is found.
 * Each hook combines the script results in its own way: shouldSpellBeCast and onSpellCast stop at
 * the first false, the impact hooks run every script and then require all results to be true, and
 * onCombatEntity takes the highest value. toDef turns the spell back into a SpellDef and converts
 * the stored 0..1 colour channels to hex strings.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.client.Base64Texture
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.magic.spellbook.SpellBook
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.json.spell.SpellDef
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.SkillGuide
import com.teltavel.rsmc.skill.guide.SpellGuide
import com.teltavel.rsmc.util.WeightedObject
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.ChatFormatting
import net.minecraft.client.gui.Gui
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import java.util.Random
import kotlin.math.floor

/**
 * A magic spell with its stats, its scripts and the methods to show it in a gui (tooltip).
 *
 * [runes] are the runes that are required to cast the spell
 * [projectileData] is the data of the projectile of the spell, or null
 * [tabletColor] is a solid color used for displaying the spell
 * [name] is the id of this spell
 * [description] is a hover description to be displayed on the tooltip
 * [globalDelay] is the delay shared with the other spells
 * [spellDelay] is the delay of this spell only
 * [requirements] are the requirements to be able to cast this spell
 * [canPlayerUse] if this spell can be used by a player; only such spells are added to the magic guide
 * [size] is the size of the spell, used for the particles
 * [colorsList] are the mixed colors of the particles
 */
class MagicSpell(
    val name: String,
    val displayName: Component,
    val description: Component,
    val spellBookName: String,
    val globalDelay: Long,
    val spellDelay: Long,
    val size: Double,
    val requirements: SkillRequirements,
    val useCombat: Boolean,
    val runes: List<ItemStack>,
    val projectileData: SpellProjectileData?,
    val tabletColor: Int?,
    val canPlayerUse: Boolean,
    val sound: SpellSoundData?,
    val iconString: String?,
    val colorsList: List<Pair<Int, WeightedObject<Triple<Double, Double, Double>>>>,
    val spellScripts: List<SpellScript>
) : PluginObject {
    /**
     * intColors and weightedColors come from the same colorsList pairs, so the two lists have the
     * same length and order.
     */
    val intColors = colorsList.map { it.first }

    private val guide = SpellGuide(this)

    val weightedColors: List<WeightedObject<Triple<Double, Double, Double>>> = colorsList.map { it.second }

    /**
     * Every read copies each rune stack into a new mutable list, so callers can change the counts
     * without changing runes.
     */
    val instanceRunes get() = runes.map { it.copy() }.toMutableList()

    /**
     * Looked up by name on every access, and null when no book is registered under spellBookName.
     */
    val spellBook: SpellBook? get() = SpellBooks.get(spellBookName)

    override fun onAdded() {
        doGuide(SkillGuide::addGuide)
    }

    override fun onRemoved() {
        doGuide(SkillGuide::removeGuide)
    }

    /**
     * Adding and removing share this guard, so both skip the same spells. If the book can no
     * longer be found when the spell is removed, its guide entry is left in place.
     */
    private inline fun doGuide(block: (SkillGuide, Guide, String) -> Unit) {
        if (!canPlayerUse) return

        val book = spellBook ?: return
        block(Skills.MAGIC.skillGuide, guide, book.displayName.string)
    }

    /**
     * Computed once, on first access, and then reused.
     */
    val icon: ResourceLocation by lazy {
        return@lazy Base64Texture.loadTexture(iconString, "spells")
    }

    /**
     * Each line wraps the text in a new empty TextComponent, and the style is set on that wrapper.
     */
    val tooltip = arrayListOf<Component>(
        TextComponent("").append(displayName).withStyle(ChatFormatting.DARK_RED),
        TextComponent("").append(description).withStyle(ChatFormatting.GRAY)
    )

    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) {
        RenderSystem.setShaderTexture(0, icon)
        // The texture size is given as 16x16 and the UVs start at 0, so the whole texture is drawn
        // as a 16x16 icon at (x, y).
        Gui.blit(poses, x, y, 0f, 0f, 16, 16, 16, 16)
    }

    fun tryPlaySound(world: Level, posX: Double, posY: Double, posZ: Double, rand: Random) {
        val data = sound ?: return
        // Returns without playing anything when the spell has no sound data; the pitch comes from
        // data.getPitch with the given random.
        world.playLocalSound(posX, posY, posZ, data.sound, SoundSource.MASTER, data.volume, data.getPitch(rand), false)
    }

    fun doParticleEffect(world: Level, x: Double, y: Double, z: Double) {
        if (weightedColors.isEmpty()) return

        // For example, size 0.5 gives floor(8.0) = 8 particles, while size 0.01 gives floor(0.16)
        // = 0, which is raised to 1.
        val num = floor(16 * size).toInt().coerceAtLeast(1)

        doRSMCParticles(
            weightedColors,
            num,
            world,
            x,
            y,
            z,
            this.size
        )
    }

    override fun toDef(): SpellDef = SpellDef(
        this.displayName.string,
        this.description.string,
        this.spellBookName,
        this.globalDelay,
        this.spellDelay,
        this.size,
        this.requirements.map { it.toDef() },
        this.useCombat,
        this.runes.map { toItemStackDef(it) },
        this.projectileData?.let {
            SpellProjectileData.Def(
                it.velocity,
                it.projectileSpacing,
                it.maxAge,
                it.isFriendly
            )
        },
        this.tabletColor?.toString(),
        this.canPlayerUse,
        this.sound?.let { SpellSoundData.Def(it.sound.registryName.toString(), it.volume, it.min, it.max) },
        this.iconString,
        colorsList.map {
            // The triple holds r, g and b channels in the range 0..1.
            val (item, weight) = it.second
            val (r, g, b) = item
            // Each channel is multiplied by 255 and truncated, so (1.0, 0.5, 0.0) becomes 255,
            // 127, 0 and then "#ff7f00".
            return@map WeightedColorDef(weight, String.format("#%02x%02x%02x", (r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt()))
        },
        this.spellScripts.takeIf { it.isNotEmpty() }?.map { it.toDef() }
    )

    /**
     * The spell book's messages come first, followed by one message for each script that returns a
     * non-null message.
     */
    fun getFailureMessages(context: SpellContext): List<Component> {
        val list = arrayListOf<Component>()
        spellBook?.getFailureMessages(context.caster, context.world)?.let { list.addAll(it) }
        spellScripts.forEach {
            it.getFailureMessage(context)?.let { msg -> list.add(TextComponent(msg)) }
        }
        return list
    }

    fun shouldSpellBeCast(context: SpellContext): Boolean {
        spellScripts.forEach {
            // Scripts after the first one that refuses are never asked.
            if (!it.shouldSpellBeCast(context)) return@shouldSpellBeCast false
        }
        return true
    }

    fun onSpellCast(context: SpellContext): Boolean {
        spellScripts.forEach {
            // Scripts before the failing one have already run their cast logic when false is
            // returned.
            if (!it.onSpellCast(context)) return@onSpellCast false
        }
        return true
    }

    fun onProjectileUpdate(context: SpellContext) {
        spellScripts.forEach {
            it.onProjectileUpdate(context)
        }
    }

    fun onSpellExpired(context: SpellContext) {
        spellScripts.forEach {
            it.onSpellExpired(context)
        }
    }

    fun onImpactBlock(context: SpellContext, pos: BlockPos): Boolean {
        // Unlike the cast hooks, map runs every script before all checks the results, so one false
        // result does not skip the remaining scripts.
        return spellScripts.map {
            it.onImpactBlock(context, pos)
        }.all { it }
    }

    fun onCombatEntity(context: SpellContext, target: LivingEntity): Float {
        // Uses the highest value returned by any script, or -1 when the spell has no scripts.
        return spellScripts.maxOfOrNull {
            it.onCombatEntity(context, target)
        } ?: -1f
    }

    fun onCombatEntityPost(context: SpellContext, target: LivingEntity, amount: Float) {
         // Every script receives the same amount, unchanged.
         spellScripts.forEach {
            it.onCombatEntityPost(context, target, amount)
        }
    }

    fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        // As with block impacts, every script runs, and the result is true only when all of them
        // return true.
        return spellScripts.map {
            it.onImpactEntity(context, target)
        }.all { it }
    }
}
