package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.droptable.pick
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import net.minecraft.client.renderer.RenderType

/** A wild herb plant; picking it rolls the herb's harvest table "herb.<name>". */
internal fun createPlant(name: String, kit: HerbItemKit): BlockCrop =
    BlockCrop(ItemFactories.plantProperties, listOf("herb.$name".pick()))
        .tint(0xFFFFFF, kit.color).renderType { RenderType.m_110463_() }

/** The clean herb, in the herb's colour. */
internal fun createClean(kit: HerbItemKit): ItemHerb = ItemHerb(getProps(ItemGroups.herblore), kit).tint(kit.color)
