/*
 * Maps six weapons of a metal kit to special attacks. Each attack takes a leading number (25, 55,
 * 100 or 50) and may also take stat modifiers tagged "gear" and a list of scripts.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Puncture
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Rampage
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Sever
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Smash
import net.minecraft.world.item.Item

/**
 * Builds a fresh map and fresh script objects on every call. If two kit fields hold the same Item,
 * mapOf keeps the later pair, so that weapon gets the later attack.
 */
val DragonMetalSpecials = fun(kit: MetalItemKit): Map<Item, SpecialAttack> {
    // Mace and sword carry only modifiers and the battleaxe carries only a script. Dagger,
    // scimitar and warhammer carry both; for example, the mace adds 0.25 to accuracy and 0.5 to
    // power.
    return mapOf(
        kit.dagger to SpecialAttack(
            25.0, mapOf(
                EquipmentStats.accuracyMelee to Modifier("gear", 0.15),
                EquipmentStats.powerMelee to Modifier("gear", 0.15)
            ), scripts = listOf(
                Puncture()
            ),
        ),
        kit.mace to SpecialAttack(
            25.0, mapOf(
                EquipmentStats.accuracyMelee to Modifier("gear", 0.25),
                EquipmentStats.powerMelee to Modifier("gear", 0.5)
            ),
        ),
        kit.sword to SpecialAttack(
            25.0, mapOf(
                EquipmentStats.powerMelee to Modifier("gear", 0.15)
            ),
        ),
        kit.scimitar to SpecialAttack(
            55.0, mapOf(
                EquipmentStats.accuracyMelee to Modifier("gear", 0.25)
            ), scripts = listOf(
                Sever()
            ),
        ),
        kit.battleaxe to SpecialAttack(
            100.0, scripts = listOf(
                Rampage()
            ),
        ),
        kit.warhammer to SpecialAttack(
            50.0, mapOf(
                EquipmentStats.powerMelee to Modifier("gear", 0.5)
            ), scripts = listOf(
                Smash()
            ),
        ),
    )
}
