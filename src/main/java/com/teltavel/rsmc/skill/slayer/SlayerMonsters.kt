/*
 * Holds slayer monster data keyed by entity type and loaded as SlayerMonster.Def entries under
 * "slayerMonsters". Keys convert to and from registry-name strings, and ItemVariants is always the
 * only declared dependency, whatever list is passed in.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.plugins.getEntityType
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import net.minecraft.world.entity.EntityType

object SlayerMonsters : KeyValueDataManager<EntityType<*>, SlayerMonster>("slayerMonsters", SlayerMonster.Def::class)
{
    override fun getKeyAsString(key: EntityType<*>): String = key.registryName.toString()

    override fun getKeyFromString(key: String): EntityType<*>? = getEntityType(key)

    override fun getDependencies(list: List<DataManager<*>>): List<ItemVariants> = listOf(ItemVariants)
}
