package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

/**
 * Matches a station's container in code instead of by fixed inputs.
 */
interface RecipeScript : BaseScript {
    /**
     * Null when the container does not match; the recipe then tries its next script, then its
     * fixed inputs.
     */
    fun getResult(player: Player, container: Container): RecipeResult?

    /** A guide entry (category to guide) for a recipe of [level]; null for none. */
    fun getGuide(level: Int): Pair<String, Guide>? = null
}
