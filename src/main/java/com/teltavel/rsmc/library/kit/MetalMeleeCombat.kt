/*
 * Feeds each item of one metal kit, in turn, into a single CombatTypeBuilder. First come nine
 * weapons, each with a number and any special attack looked up by item, then the greatsword with
 * an extra flag, then two off-hand pieces, and finally armour. Weapon details come from per-weapon
 * functions that take the kit and id, while the shield, boots and platelegs use stat classes built
 * from the helper. Each remaining armour piece gets an inline lambda that sets a Defence level of
 * kit.usageLevel and applies one of the helper's stat sets.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item

/**
 * Registers the melee combat details of one metal kit's weapons, shield and armour; the whole
 * class is passed as a builder callback, so invoke runs once per registration, not per use.
 */
class MetalMeleeCombat(
    private val kit: MetalItemKit,
    private val specialAttacks: MutableMap<Item, SpecialAttack>,
    private val helper: StatHelper,
    private val id: Double
) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    /**
     * The id is passed unchanged to every per-weapon details function; the helper is only read
     * here, through its stat properties and the shield and boot classes.
     */
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        // A lookup in specialAttacks returns null when the kit's item has no entry, so an item
        // without one passes null as its special attack rather than failing.
        builder.invoke(
            kit.hatchet,
            WeaponDetails(60, specialAttack = specialAttacks[kit.hatchet]),
            details = hatchetDetails(kit, id)
        )
        builder.invoke(
            kit.pickaxe,
            WeaponDetails(72, specialAttack = specialAttacks[kit.pickaxe]),
            details = pickaxeDetails(kit, id)
        )
        builder.invoke(
            kit.dagger,
            WeaponDetails(36, specialAttack = specialAttacks[kit.dagger]),
            details = daggerDetails(kit, id)
        )
        builder.invoke(
            kit.mace,
            WeaponDetails(48, specialAttack = specialAttacks[kit.mace]),
            details = maceDetails(kit, id)
        )
        builder.invoke(
            kit.sword,
            WeaponDetails(60, specialAttack = specialAttacks[kit.sword]),
            details = swordDetails(kit, id)
        )
        builder.invoke(
            kit.scimitar,
            WeaponDetails(48, specialAttack = specialAttacks[kit.scimitar]),
            details = scimitarDetails(kit, id)
        )
        builder.invoke(
            kit.claw,
            WeaponDetails(48, specialAttack = specialAttacks[kit.claw]),
            details = clawDetails(kit, id)
        )
        builder.invoke(
            kit.battleaxe,
            WeaponDetails(72, specialAttack = specialAttacks[kit.battleaxe]),
            details = battleaxeDetails(kit, id)
        )
        builder.invoke(
            kit.warhammer,
            WeaponDetails(72, specialAttack = specialAttacks[kit.warhammer]),
            details = warhammerDetails(kit, id)
        )

        // Only the greatsword passes the positional boolean to WeaponDetails; every other entry
        // leaves it at its default.
        builder.invoke(
            kit.greatsword,
            WeaponDetails(
                84, true, specialAttack = specialAttacks[kit.greatsword]
            ), details = greatswordDetails(kit, id)
        )
        // The defender and shield name no special attack and set hand to the off hand, unlike the
        // weapons above.
        builder.invoke(
            kit.defender, WeaponDetails(
                48, hand = InteractionHand.OFF_HAND
            ), details = defenderDetails(kit, id)
        )
        builder.invoke(
            kit.shield, WeaponDetails(
                72, hand = InteractionHand.OFF_HAND
            ), details = ShieldEquipmentStats(kit, helper)
        )
        builder.invoke(kit.boots, details = BootEquipmentStats(kit, helper))
        // Read once so that the platelegs and plateskirt are given the same leg stats value.
        val legStats = helper.legsStats
        builder.invoke(kit.platelegs, details = LegEquipmentStats(kit, legStats))
        // Armour without a dedicated stats class is described inline, and the lambda ignores its
        // second argument.
        builder.invoke(kit.plateskirt) { detailsBuilder, _ ->
            detailsBuilder.level(Skills.DEFENCE, kit.usageLevel)
            detailsBuilder.applyStats(legStats)
        }
        builder.invoke(kit.chestplate) { detailsBuilder, _ ->
            detailsBuilder.level(Skills.DEFENCE, kit.usageLevel)
            detailsBuilder.applyStats(helper.chestStats)
        }
        builder.invoke(kit.helmet) { detailsBuilder, _ ->
            detailsBuilder.level(Skills.DEFENCE, kit.usageLevel)
            detailsBuilder.applyStats(helper.headStats)
        }
        builder.invoke(kit.gauntlets) { detailsBuilder, _ ->
            detailsBuilder.level(Skills.DEFENCE, kit.usageLevel)
            detailsBuilder.applyStats(helper.gloveStats)
        }
        builder.invoke(kit.platecape) { detailsBuilder, _ ->
            detailsBuilder.level(Skills.DEFENCE, kit.usageLevel)
            detailsBuilder.applyStats(helper.capeStats)
        }
        builder.invoke(kit.chainmail) { detailsBuilder, _ ->
            detailsBuilder.level(Skills.DEFENCE, kit.usageLevel)
            detailsBuilder.applyStats(helper.lightBodyStats)
        }
        // The full helmet applies fullHelmStats, which is kept apart from the headStats applied to
        // the plain helmet.
        builder.invoke(kit.full_helmet) { detailsBuilder, _ ->
            detailsBuilder.level(Skills.DEFENCE, kit.usageLevel)
            detailsBuilder.applyStats(helper.fullHelmStats)
        }

    }
}
