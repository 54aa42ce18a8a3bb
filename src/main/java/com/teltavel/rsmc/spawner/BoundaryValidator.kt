/*
 * Allows a spawn only while fewer than a set number of entities of the spawning type are inside a
 * fixed box, and can turn its settings back into a definition object.
 */
package com.teltavel.rsmc.spawner

import com.teltavel.rsmc.plugins.json.common.AABBDef
import com.teltavel.rsmc.plugins.json.common.Vec3Def
import com.teltavel.rsmc.plugins.json.mob.BoundaryValidatorDef
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.phys.AABB

class BoundaryValidator(private val count: Int, private val boundary: AABB) : SpawnValidator {

    /**
     * With count 3, two matching entities in the box give true and three give false. A count of
     * zero or less never allows a spawn.
     */
    override fun shouldSpawn(type: EntityType<out LivingEntity>, world: ServerLevel): Boolean {
        return world
            .m_142425_(type, boundary) { true }
            .size < count
    }

    /**
     * The first corner takes the box's first three fields and the second corner takes the last
     * three, in that order.
     */
    override fun toDef(): Any {
        return BoundaryValidatorDef(
            count,
            AABBDef(
                Vec3Def(
                    boundary.f_82288_,
                    boundary.f_82289_,
                    boundary.f_82290_
                ),
                Vec3Def(
                    boundary.f_82291_,
                    boundary.f_82292_,
                    boundary.f_82293_
                )
            )
        )
    }
}
