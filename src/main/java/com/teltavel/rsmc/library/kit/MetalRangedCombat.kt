/*
 * Adds ranged combat entries for a metal kit's arrow, bolt, crossbow, dart, throwing knife and
 * javelin to a combat type builder. Each entry gets an equipment-details object built from the kit
 * and the shared id. The launcher and the thrown weapons also get WeaponDetails, whose special
 * attack is looked up in specialAttacks using the item as the key.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.Item

/**
 * Registers combat stats and equipment details for metal ranged weapons.
 * Links ammunition and launcher items with their special attacks.
 */
internal class MetalRangedCombat(
    private val kit: MetalItemKit,
    private val specialAttacks: Map<Item, SpecialAttack>,
    private val id: Double,
) : (EquipmentDetails.CombatTypeBuilder) -> Unit {
    override fun invoke(builder: EquipmentDetails.CombatTypeBuilder) {
        with(builder) {
            // Arrows and bolts receive only equipment details, with no WeaponDetails and no
            // special attack.
            kit.arrow(details = ArrowEquipment(kit, id))
            kit.bolt(details = BoltEquipment(kit, id))
            // specialAttacks[kit.crossbow] gives null when the map has no entry for that item, so
            // the weapon is registered without a special attack; the dart, throwing knife and
            // javelin below use the same lookup.
            kit.crossbow(
                WeaponDetails(48, specialAttack = specialAttacks[kit.crossbow]),
                details = CrossbowEquipment(
                    kit,
                    id,
                ),
            )

            kit.dart(
                WeaponDetails(48, specialAttack = specialAttacks[kit.dart]),
                details = DartEquipment(
                    kit,
                    id,
                ),
            )
            kit.throwing_knife(
                WeaponDetails(48, specialAttack = specialAttacks[kit.throwing_knife]),
                details = ThrowingKnifeEquipment(kit, id),
            )
            kit.javelin(
                WeaponDetails(48, specialAttack = specialAttacks[kit.javelin]),
                details = JavelinEquipment(
                    kit,
                    id,
                ),
            )
        }
    }
}
