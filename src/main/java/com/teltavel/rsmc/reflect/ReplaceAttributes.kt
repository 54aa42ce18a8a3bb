/*
 * Raises the maximum of the Attributes.f_22276_ ranged attribute to Float.MAX_VALUE by reflection.
 * The field is found as the first declared RangedAttribute field currently holding 1024.0, and the
 * method logs an error and changes nothing if none matches.
 */
package com.teltavel.rsmc.reflect

import com.teltavel.rsmc.LOGGER

import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.ai.attributes.RangedAttribute

object ReplaceAttributes {

    fun replace() {
        val field = RangedAttribute::class.java.declaredFields.firstOrNull { f -> f.isAccessible = true; f.get(Attributes.f_22276_) == 1024.0 }
        if (field == null) {
            LOGGER.error("Could not find field RangedAttribute.maxValue; maxHealth will stay at 1024")
            return
        }
        field.setDouble(Attributes.f_22276_, Float.MAX_VALUE.toDouble())
    }

}
