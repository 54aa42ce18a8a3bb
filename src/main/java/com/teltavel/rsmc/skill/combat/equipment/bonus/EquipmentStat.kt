package com.teltavel.rsmc.skill.combat.equipment.bonus

import com.teltavel.rsmc.util.NamedObject
import net.minecraft.network.chat.Component

/** A bonus that equipment gives, keyed by name. */
interface EquipmentStat : NamedObject {
    /**
     * Text shown for the stat; name is its lookup key.
     */
    val displayName: Component
}
