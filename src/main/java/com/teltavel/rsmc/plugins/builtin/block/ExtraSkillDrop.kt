package com.teltavel.rsmc.plugins.builtin.block

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropProviderScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Extra [item]s by the roller's level in [skill]: one per [levelsPerItem] levels, and one more with
 * the chance the remaining levels make (level 75 at 50 levels per item: one, and half the time two).
 */
class ExtraSkillDrop(private val item: Item, private val skill: SkillBase, private val levelsPerItem: Int) : DropProviderScript {
    override fun getDrops(context: DropTableContext): List<ItemStack> {
        val level = context.attacker.getRsmc().skills[skill].effectiveLevel
        // levelsPerItem of zero or less is treated as 1, so the division and nextInt never see
        // zero.
        val per = levelsPerItem.coerceAtLeast(1)
        // Level 120 at 50 per item gives 2 for certain, and a third when nextInt(50) < 20, which
        // is 40% of the time. At 1 per item the count is exactly the level.
        val count = level / per + if (context.random.nextInt(per) < level % per) 1 else 0
        return item.getStacks(count)
    }

    /**
     * Keys match the Provider's fields, and the skill is written by name so Skills[...] reads it
     * back.
     */
    override val properties: Map<String, Any>
        get() = mapOf("item" to item.registryName.toString(), "skill" to skill.name, "levelsPerItem" to levelsPerItem)

    /**
     * A missing or unknown item or skill gives no script; a missing levelsPerItem defaults to 1.
     */
    class Provider(val item: String?, val skill: String?, val levelsPerItem: Int?) : BuiltinProvider<ExtraSkillDrop> {
        override fun getScript(): ExtraSkillDrop? =
            ExtraSkillDrop(getItem(item) ?: return null, skill?.let { Skills[it] } ?: return null, levelsPerItem ?: 1)
    }
}
