/*
 * Makes a registration lambda that puts one Pickpocket into the Pickpockets registry under
 * profession.m_150028_(). The entry targets f_20492_ with that profession and a null third
 * element. It requires the given thieving level and exp, and carries the icon, title, base success
 * chance, failure and success messages. It also holds one drop-table pick named "villager." plus
 * that same key.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.ItemStack

/**
 * Nothing is registered until the returned lambda runs; it ignores its map argument and calls
 * icon() on every run, not once in make.
 */
fun make(
    profession: VillagerProfession,
    level: Int,
    exp: Double,
    icon: () -> ItemStack,
    title: Component,
    baseSuccess: Double,
    failure: Component,
    success: Component
) = { builtin: Pickpockets, _: Map<String, Any> ->
    builtin[profession.m_150028_()] = Pickpocket(
        listOf(EntityType.f_20492_, profession, null),
        SkillRequirements()
            .require(Skills.THIEVING, level, exp),
        icon(),
        title,
        baseSuccess,
        failure,
        success,
        listOf("villager.${profession.m_150028_()}".pick())
    )
}
