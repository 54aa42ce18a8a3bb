package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import net.minecraft.world.item.Items

/**
 * The spider's primary table (string and a spider eye), which cave spiders share.
 */
class Spider : BuiltinPlugin {
    override fun setup() {
        drops {
            primary {
                // One entry holding both drops, 0 to 2 string with one spider eye, so they always
                // come together.
                weighted(listOf(Items.STRING.drops(0, 2), Items.SPIDER_EYE.drops()), 1f)
            }
        }
    }

    companion object {
        val drops = BasicDrops("spider")
    }
}
