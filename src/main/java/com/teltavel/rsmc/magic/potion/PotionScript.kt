/*
 * Defines the hooks a potion script can implement, each returning null by default, and an adapter
 * that forwards them by name to an InvocableScript. Wrapped passes each call's arguments as a map
 * of named values, and a null result from invokeIfPresent becomes a null hook result. The
 * onConsume and onUse results are read as a JSON string and parsed into a BooleanMessage.Provider
 * with the plugin manager's Gson. The getDescription result is turned into a TextComponent
 * instead.
 */
package com.teltavel.rsmc.magic.potion

import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.scripts.BooleanMessage
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.LivingEntity

interface PotionScript : BaseScript {
    fun onConsume(context: PotionEffectContext): BooleanMessage? = null

    fun onUse(context: PotionEffectContext, pos: BlockPos): BooleanMessage? = null

    fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component? = null

    class Wrapped(private val script: InvocableScript) : PotionScript {
        override fun onConsume(context: PotionEffectContext) =
            getResult("onConsume") {
                mapOf("context" to context)
            }

        override fun onUse(context: PotionEffectContext, pos: BlockPos) =
            getResult("onUse") {
                mapOf("context" to context, "pos" to pos)
            }

        override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component? =
            script.invokeIfPresent("getDescription") {
                mapOf("consumer" to consumer, "instance" to instance)
            }?.getPolyString()?.let(::TextComponent)

        /**
         * Returns null in three cases: the invocation gave null, the result has no string form, or
         * the string is not valid JSON. The last two cases also log warnings, while other
         * exceptions from fromJson are not caught here.
         */
        private fun getResult(name: String, args: () -> Map<String, Any>): BooleanMessage? {
            val result = script.invokeIfPresent(name, args) ?: return null
            val stringified = result.getPolyString()
            val provider = if (stringified == null) {
                LOGGER.warn("Attempted to deserialize value from script; execution did not return a string")
                null
            } else {
                try {
                    RSMCPlugins.pluginManager.gson.fromJson(stringified, BooleanMessage.Provider::class.java)
                } catch (e: JsonSyntaxException) {
                    LOGGER.warn("Attempted to deserialize from script; execution did not return a valid stringified object")
                    LOGGER.warn(e.message)
                    null
                }
            }
            return provider?.booleanMessage
        }
    }
}
