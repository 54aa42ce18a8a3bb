/*
 * Runs spell casting for players, mobs and spell tablets through one shared pipeline. useSpell
 * checks the shared and per-spell cooldowns and then runs a precondition block given by the
 * caller. It then asks the spell whether it should be cast and whether its cast hook succeeds.
 * Only then does it fire the effect and record both cooldown timestamps. For players, castSpell's
 * block runs the rune savers and checks the inventory, and runes are consumed only after the whole
 * pipeline succeeds. The effect either spawns a spell projectile or sends a
 * CastStandardSpellMessage to the caster and tracking clients.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.hasCooldown
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.getRad
import com.teltavel.rsmc.item.RuneSaver
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.CastStandardSpellMessage
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.network.PacketDistributor
import kotlin.math.cos
import kotlin.math.sin

object MagicUtils {

    fun castSpell(caster: LivingEntity, maybeSpell: MagicSpell?): Boolean {
        // When the caster's world has f_46443_ set, this returns true at once, so nothing is
        // checked, cast or consumed on that side.
        if(caster.f_19853_.f_46443_) return true

        maybeSpell?.let { spell ->
            val (runeSaverResults, requiredItems) = useSpell(caster, spell, null) {
                val requiredItems = spell.runes.map { it.m_41777_() }
                val runeSaverResults = useRuneSavers(caster, requiredItems)
                if (checkCasterRunes(caster, requiredItems)) runeSaverResults to requiredItems else null
            } ?: return false

            consumeRunes(requiredItems, caster)

            // Only hands whose item acted as a rune saver are charged, and each is charged one
            // unit per successful cast.
            runeSaverResults.forEach { (hand, result) ->
                if (result) {
                    caster.m_21120_(hand).m_41622_(1, caster) {
                        it.m_21190_(hand)
                    }
                }
            }

            // Requirements are applied only on this player path; mob and tablet casts never call
            // applyAll.
            spell.requirements.applyAll(caster)
            return true
        }

        return notifyInvalidSpell(caster)
    }
    /**
     * Unlike the other entry points, this has no f_46443_ short-circuit and sends no invalid-spell
     * message, and it is the only path that passes a target to the effect.
     */
    fun castMobSpell(caster: LivingEntity, target: LivingEntity, spell: MagicSpell): Boolean {
        // Mobs skip runes and savers; a blocked cast returns false.
        return useSpell(caster, spell, target) { true } ?: false
    }

    fun useSpellTablet(caster: LivingEntity, spell: MagicSpell?): Boolean {
        if(caster.f_19853_.f_46443_) return true

        spell?.let {
            // A successful cast returns the block's true. A null spell, or a cast blocked by
            // cooldown or by the spell's own checks, falls through to the invalid-spell message
            // and returns false.
            useSpell(caster, it, null) { true }?.let { result -> return result }
        }

        return notifyInvalidSpell(caster)
    }

    /**
     * Cooldowns are checked before the block runs, so a cast that is still cooling down never
     * triggers rune savers or rune checks. On success this returns whatever the block produced.
     */
    private fun <T: Any> useSpell(caster: LivingEntity, spell: MagicSpell, target: LivingEntity?, block: SpellContext.() -> T?): T? {
        if(!checkCooldowns(caster, spell)) return null
        if(!checkPvpStatus(caster,spell)) return null

        val context = SpellContext(caster, caster.f_19853_)

        return with(context) {
            val res = block() ?: return@with null

            // If shouldSpellBeCast or onSpellCast fails, no effect fires and no cooldown starts,
            // so the caster can retry at once.
            return@with if(spell.shouldSpellBeCast(this@with)) {
                return@with if(spell.onSpellCast(this@with)) {
                    doSpellEffect(spell, world, caster, target)
                    updateCooldowns(caster, spell)
                    res
                }
                else null
            }
            else null
        }
    }

    /**
     * Non-players, and players for whom m_7500_ is true, consume nothing. Otherwise each rune
     * stack removes its own count of items with a matching m_41720_ value.
     */
    private fun consumeRunes(spellRunes: List<ItemStack>, caster: LivingEntity) {
        val player = caster as? Player ?: return
        if (player.m_7500_()) return

        val inv = PlayerInventoryManager(player)

        spellRunes.forEach { rune ->
            inv.consumeItem(rune.m_41613_()) { it.m_41720_() == rune.m_41720_() }
        }
    }

    /**
     * Returns true while the cooldown is still active. The raw delay first goes through the
     * fighting style's getAttackTime, so the same spell delay can differ between styles.
     */
    private fun checkCooldown(fightingStyle: FightingStyle, caster: LivingEntity, cooldown: Long, key: String): Boolean {
        return hasCooldown(caster, key, fightingStyle.getAttackTime(cooldown))
    }

    /**
     * Returns true only when neither the shared lastAttack key nor the spell-name key is cooling
     * down; these keys must match the ones written by updateCooldowns.
     */
    fun checkCooldowns(caster: LivingEntity, spell: MagicSpell): Boolean {
        val fightingStyle = caster.getRsmc().equipment.fightingStyle

        if(checkCooldown(fightingStyle, caster, spell.globalDelay, "lastAttack"))
            return false

        // specific spell delay
        if(checkCooldown(fightingStyle, caster, spell.spellDelay, "lastSpell_${spell.name}"))
            return false

        return true
    }

    private fun notifyInvalidSpell(caster: LivingEntity): Boolean {
        addChatMessage(caster, TranslatableComponent("info.spell.invalid_spell"))
        return false
    }

    private fun checkPvpStatus(caster: LivingEntity, spell: MagicSpell): Boolean {
        return true
    }

    private fun useRuneSaver(caster: LivingEntity, hand: InteractionHand, runes: List<ItemStack>): Boolean {
        val stack = caster.m_21120_(hand)
        // Returns true only for RuneSaver items with weapon details whose preferred hand matches,
        // after they reduced the runes; durability is then charged.
        val equip = stack.getEquipmentDetails() ?: return false

        if(!equip.getEquipRequirements(stack).checkAndNotify(caster)) return false

        return (equip.weaponDetails?.takeIf {
            it.getPreferredHand() == hand
        } ?: return false).let {
            (stack.m_41720_() as? RuneSaver ?: return false).reduceRunes(stack, caster, runes)
            return true
        }
    }

    /**
     * Every hand is evaluated, so a saver in each hand can each reduce the same rune list.
     */
    internal fun useRuneSavers(caster: LivingEntity, runes: List<ItemStack>) = InteractionHand.values().associateWith {useRuneSaver(caster, it, runes)}

    /**
     * Short-circuits on the first missing rune and sends a single need_runes message. Non-players,
     * and players for whom m_7500_ is true, always pass.
     */
    internal fun checkCasterRunes(caster: LivingEntity, spellRunes: List<ItemStack>): Boolean {
        if(caster is Player && !caster.m_7500_()) {
            val inv = PlayerInventoryManager(caster)

            return spellRunes
                .all {
                    inv.hasItem(it, it.m_41613_())
                }
                .also {
                    if(!it)
                        addChatMessage(caster, TranslatableComponent("info.spell.need_runes"))
                }
        }

        return true
    }

    /**
     * A non-null projectileData selects the projectile path. Because castProjectileSpell returns
     * Unit, the let is never null, so exactly one branch runs.
     */
    private fun doSpellEffect(spell: MagicSpell, world: Level, caster: LivingEntity, target: Entity?) {
        spell.projectileData
            ?.let {
                castProjectileSpell(spell, world, caster, target, it)
            } ?:
        run {
            RSMCPacketHandler.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with {caster}, CastStandardSpellMessage(spell.name, caster.m_142049_()))
        }
    }

    /**
     * The pitch splits the speed into vertical and horizontal parts, and the head yaw splits the
     * horizontal part into x and z. Because sin²+cos²=1 at each step, the vector's length always
     * equals projectileData.velocity.
     */
    private fun castProjectileSpell(spell: MagicSpell, world: Level, caster: LivingEntity, target: Entity?, projectileData: SpellProjectileData) {
        if(world.f_46443_) return

        val velocity = projectileData.velocity

        // direction from the caster's pitch and head yaw
        val vely = -sin(getRad(caster.m_146909_())) * velocity
        val horizontal = cos(getRad(caster.m_146909_())) * velocity
        val velx = -sin(getRad(caster.f_20885_)) * horizontal
        val velz = cos(getRad(caster.f_20885_)) * horizontal

        EntityLibrary.spell.m_20615_(world)?.run {
            magicSpell = spell
            this.caster = caster
            this.target = target
            attackInstance = AttackInstance(caster)

            m_146884_(
                caster.m_20182_().m_82520_(
                    0.0,
                    caster.m_20192_() + 0.0,
                    0.0
                )
            )
            m_20256_(Vec3(
                velx,
                vely,
                velz
            ))

            world.m_7967_(this)
        }
    }

    /**
     * Both keys get the same game time, and checkCooldowns measures its delays from this value.
     */
    private fun updateCooldowns(caster: LivingEntity, spell: MagicSpell) {
        setCooldown(caster, "lastAttack", caster.f_19853_.m_46467_())
        setCooldown(caster, "lastSpell_${spell.name}", caster.f_19853_.m_46467_())
    }

    internal fun addChatMessage(entity: LivingEntity, message: Component) {
        entity.m_6352_(message, Util.f_137441_)
    }
}
