/*
 * Queues one MobVariants builtin block that gives each of the six barrows wights' entity types
 * fixed skill levels. The block waits until the plugin manager's setup runs builtin blocks, after
 * registry names are set.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.barrows

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills

/** The barrows wights, each at the levels its kit requires (70 in the kit's combat skills and Defence). */
class Wights : BuiltinPlugin {
    override fun setup() {
        MobVariants.builtin {
            // with(Skills) lets each entity block name the skill constants without a prefix.
            with(Skills) {
                EntityLibrary.ahrim.entityType { level(MAGIC, 70); level(DEFENCE, 70) }
                EntityLibrary.dharok.entityType { level(ATTACK, 70); level(STRENGTH, 70); level(DEFENCE, 70) }
                EntityLibrary.guthan.entityType { level(ATTACK, 70); level(DEFENCE, 70) }
                EntityLibrary.karil.entityType { level(RANGED, 70); level(DEFENCE, 70) }
                EntityLibrary.torag.entityType { level(ATTACK, 70); level(STRENGTH, 70); level(DEFENCE, 70) }
                EntityLibrary.verac.entityType { level(ATTACK, 70); level(DEFENCE, 70) }
            }
        }
    }
}
