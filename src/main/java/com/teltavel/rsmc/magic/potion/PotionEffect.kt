package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.getKeyOrString
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.scripts.toDef
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

class PotionEffect(
    val displayName: Component,
    private val scripts: List<PotionScript>
) : PluginObject {

    /**
     * A successful message wins over failures; if no script answers at all, the potion counts as
     * not consumable.
     */
    fun onConsumed(context: PotionEffectContext): BooleanMessage =
        scripts.mapNotNull { it.onConsume(context) }.let { messages ->
            messages.firstOrNull { it.success } ?: messages.firstOrNull()
        } ?: BooleanMessage(false, TranslatableComponent("info.potion.not_consumable"))


    fun onUse(
        context: PotionEffectContext,
        pos: BlockPos
    ): BooleanMessage = use { onUse(context, pos) }
        ?: BooleanMessage(false, TranslatableComponent("info.general.nothing_happens"))

    // Prefers the first successful result, otherwise the first result of any kind
    private inline fun use(callback: PotionScript.() -> BooleanMessage?): BooleanMessage? =
        scripts.mapNotNull(callback).let { results ->
            results.firstOrNull { it.success } ?: results.firstOrNull()
        }


    fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance) =
        scripts.mapNotNull { it.getDescription(consumer, instance) }

    override fun toDef(): Def {
        // An empty script list is written as null so a child definition inherits the parent's
        // scripts instead of clearing them.
        return Def(displayName.getKeyOrString(), scripts.takeIf { it.isNotEmpty() }?.map { it.toDef() })
    }

    class Def(
        val displayName: String?,
        val scripts: List<ScriptDef>?
    ) : PluginDef<PotionEffect> {
        override fun process(name: String, parent: PotionEffect?, manager: PluginManager) {

            // Missing fields fall back to the parent, then to the plugin name for the display name
            // or an empty list for scripts. A given display name is read as a translation key, as
            // toDef writes it; a plain name with no translation shows as it is.
            val displayName = displayName?.let { TranslatableComponent(it) }
                ?: parent?.displayName
                ?: TextComponent(name)

            val scripts = scripts?.let { manager.resolve<PotionScript>(it) } ?: parent?.scripts ?: emptyList()

            // Registering under an existing name replaces the earlier effect.
            PotionEffects[name] = PotionEffect(displayName, scripts)
        }
    }

}
