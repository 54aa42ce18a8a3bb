/*
 * Wight using the ItemLibrary.Barrows.karil kit and a PriorityAttackGoal at priority 2, which also
 * gets a bolt rack as ammo when it spawns.
 */
package com.teltavel.rsmc.entity.mob.barrows

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.ai.PriorityAttackGoal
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.SpawnGroupData
import net.minecraft.world.level.Level
import net.minecraft.world.level.ServerLevelAccessor

class EntityKaril(type: EntityType<EntityKaril>, world: Level) : EntityWight(type, world, ItemLibrary.Barrows.karil) {
    override fun registerAttackGoal() {
        goalSelector.addGoal(2, PriorityAttackGoal(this, 1.0, 16.0))
    }

    override fun finalizeSpawn(world: ServerLevelAccessor, difficulty: DifficultyInstance, reason: MobSpawnType, spawnData: SpawnGroupData?, nbt: CompoundTag?): SpawnGroupData? {
        // The super call comes first, so the kit is equipped before the ammo slot is set. Its
        // group data is returned unchanged.
        val groupData = super.finalizeSpawn(world, difficulty, reason, spawnData, nbt)

        val inventory = this.getRsmc().equipment.inventory
        // Replaces whatever the RSMC ammo slot held with a stack built by getStack.
        inventory.ammo = getStack(ItemLibrary.item_barrows_bolt_rack.get())

        return groupData
    }
}
