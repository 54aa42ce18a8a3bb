/*
 * Lets slayer tasks defer to a script. The interface's defaults accept every entity and give no
 * description, while Wrapped forwards both checks to an InvocableScript and converts its replies.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyBoolean
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.scripts.getArgs
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.LivingEntity

interface SlayerTaskScript : BaseScript
{
    fun isValid (entity : LivingEntity) : Boolean = true
    
    fun getDescription () : Component? =
        null
    
    class Wrapped (
        private val script : InvocableScript
    ) : SlayerTaskScript
    {
        // Passes the entity under the argument name entity. A null result from invokeIfPresent
        // counts as valid.
        override fun isValid (entity : LivingEntity) : Boolean =
            script.invokeIfPresent("isValid" ) {
                getArgs(
                    listOf("entity" to entity),
                )
            }?.let { getPolyBoolean(it) } ?: true
        
        // A null reply, or one that getPolyString maps to null, leaves the task without a
        // description.
        override fun getDescription () : TextComponent? =
            script.invokeIfPresent("getDescription" ) {
                emptyMap<String, Any?>()
            }?.let { getPolyString(it) }?.let { TextComponent(it) }
    }
}
