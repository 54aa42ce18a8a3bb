/*
 * Spawns a ParticleSplatOption particle carrying the healing amount at an entity's position.
 * Nothing is spawned when the client has no player or when the entity is that player.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import net.minecraft.client.Minecraft
import net.minecraft.world.entity.Entity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
object RenderHealthSplat {

    fun doSplat(healing: Int, entity: Entity) {
        val player = Minecraft.m_91087_().f_91074_ ?: return
        if (player === entity) return

        val (x, y, z) = entity.m_20182_()
        // The particle rises by m_20192_ plus a random value in [-1, 1); for example, a nextDouble
        // of 0.75 adds 0.5. All three velocities are 0.
        entity.f_19853_.m_6493_(
            ParticleSplatOption(healing),
            true,
            x,
            y + entity.m_20192_() + (player.m_21187_().nextDouble() * 2.0 - 1.0),
            z,
            0.0,
            0.0,
            0.0
        )
    }

}
