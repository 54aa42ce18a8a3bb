/*
 * Declares the mod's common config entries on one ForgeConfigSpec builder. An entry is part of the
 * spec only if it is defined before spec is first read, since that first read builds the spec.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature.GenerationType
import net.minecraftforge.common.ForgeConfigSpec

object RSMCConfig {
    private val builder = ForgeConfigSpec.Builder()

    val dropsWebhook: ForgeConfigSpec.ConfigValue<String> = builder
        .comment("Webhook that drop and milestone announcements are posted to; null sends nothing")
        .define("dropsWebhook", "null")

    val runeAltarGenerationType: ForgeConfigSpec.EnumValue<GenerationType> = builder
        .comment("How rune altar ruins generate: PRESET, ONE or MANY")
        .defineEnum("runeAltarGenerationType", GenerationType.MANY)

    object Ores {
        class Config(name: String, timer: Int) {
            /**
             * Each Config built defines its own entry, e.g. name "copper" gives
             * ores.copper.respawnTimer, limited to 0..Int.MAX_VALUE with timer as default; the
             * timer getter reads the current config value on every access.
             */
            private val value = builder.defineInRange("ores.$name.respawnTimer", timer, 0, Int.MAX_VALUE)
            val timer: Int get() = value.get()
        }
    }

    val spec: ForgeConfigSpec by lazy { builder.build() }
}
