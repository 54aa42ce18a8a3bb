/*
 * A spell that turns every empty vial in the caster's inventory into liquid water and every bucket
 * into a water bucket, with no limit on count, through convert.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/** Fills the caster's empty vials and buckets with water. */
class Humidify : SpellScript {
    override fun onSpellCast(context: SpellContext) = context.convert(Int.MAX_VALUE, {
        it.item == ItemLibrary.item_empty_vial.get() || it.item == Items.BUCKET
    }) {
        // Buckets become water buckets; any other match must be an empty vial and becomes liquid
        // water.
        if (it.item == Items.BUCKET) ItemStack(Items.WATER_BUCKET) else ItemStack(ItemLibrary.item_liquid_water.get())
    }
}
