/*
 * Each of these six station screens picks a texture key and reads progressFloat from its menu,
 * which turns on the base class's progress bar. All but the carpenter table use the default 176 by
 * 166 size.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.container.ContainerCarpenterTable
import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.container.ContainerSmithingAnvil
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory

class ScreenSmelter(private val smelter: ContainerSmelter, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerSmelter>(smelter, playerInventory, title, "smelter") {
    /**
     * Read again each time the background is drawn, so the bar follows the menu's progress.
     */
    override val progress get() = smelter.progressFloat
}

class ScreenSmithingAnvil(private val anvil: ContainerSmithingAnvil, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerSmithingAnvil>(anvil, playerInventory, title, "anvil") {
    override val progress get() = anvil.progressFloat
}

class ScreenCharmingTable(private val table: ContainerCharmingTable, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerCharmingTable>(table, playerInventory, title, "charming_table") {
    override val progress get() = table.progressFloat
}

class ScreenCraftingArtisanTable(private val table: ContainerArtisanTable, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerArtisanTable>(table, playerInventory, title, "artisan_table") {
    override val progress get() = table.progressFloat
}

/** The 7x7 grid makes this screen taller than the others. */
class ScreenCarpenterTable(private val table: ContainerCarpenterTable, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerCarpenterTable>(table, playerInventory, title, "carpenter_table", height = 240) {
    /**
     * With height 240, the inventory label sits at y 146 instead of 72.
     */
    override val progress get() = table.progressFloat
}

class ScreenCompostBin(private val bin: ContainerCompostBin, playerInventory: Inventory, title: Component) :
    ScreenContainerBase<ContainerCompostBin>(bin, playerInventory, title, "compost_bin") {
    /**
     * The compost bin shows its progress with the same 24-pixel bar.
     */
    override val progress get() = bin.progressFloat
}
