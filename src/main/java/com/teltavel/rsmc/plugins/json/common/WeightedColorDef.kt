/*
 * Decodes the color string into a packed RGB int or into a weighted triple of channels divided by
 * 255.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.util.WeightedObject
import java.awt.Color

class WeightedColorDef(
    val weight: Float,
    val color: String
) {
    val rgb get() = Color.decode(color).rgb

    val weightedColor get() = Color.decode(color).run {
        WeightedObject(Triple(red / 255.0, green / 255.0, blue / 255.0), weight)
    }
}
