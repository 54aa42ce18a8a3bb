/*
 * Registers the mod's menu types under the "rsmc" namespace through a Forge deferred register, and
 * pairs each one with a client screen. Initializing the object queues fifteen entries.
 * Block-backed menus go through BasicFactory, which finds their block entity from the opening
 * packet; the others either receive the buffer directly or ignore it. register(bus) must run
 * first, because the public getters unwrap the RegistryObjects and registerScreenFactories relies
 * on those getters.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.screen.ScreenBank
import com.teltavel.rsmc.screen.ScreenCarpenterTable
import com.teltavel.rsmc.screen.ScreenCharmingTable
import com.teltavel.rsmc.screen.ScreenCompostBin
import com.teltavel.rsmc.screen.ScreenCraftingArtisanTable
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.screen.ScreenItemInventory
import com.teltavel.rsmc.screen.ScreenPotionCrucible
import com.teltavel.rsmc.screen.ScreenPrayerBook
import com.teltavel.rsmc.screen.ScreenShop
import com.teltavel.rsmc.screen.ScreenSmelter
import com.teltavel.rsmc.screen.ScreenSmithingAnvil
import com.teltavel.rsmc.screen.ScreenSpellBook
import com.teltavel.rsmc.screen.ScreenTrading
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeSellOffer
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.MenuType
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.network.IContainerFactory
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ContainerLibrary {
    /**
     * Any access to the object runs its initializers in declaration order, so all fifteen entries
     * are already queued on TYPES by the time the deferred register is attached to the bus.
     */
    fun register(bus: IEventBus) {
        TYPES.register(bus)
    }

    /**
     * This must be declared above the holder object: its initializer calls TYPES.register, and
     * TYPES would still be null if the order were swapped.
     */
    private val TYPES: DeferredRegister<MenuType<*>> = DeferredRegister.create(ForgeRegistries.CONTAINERS, "rsmc")

    /**
     * Calls to register inside this holder resolve to the private overloads below, not to this
     * property. Each one returns a RegistryObject whose value exists only after registration.
     */
    private val register = object {
        val smelter = register("smelter", BasicFactory(::ContainerSmelter))
        val anvil = register("anvil", BasicFactory(::ContainerSmithingAnvil))
        val crucible = register("crucible", BasicFactory(::ContainerCrucible))
        val charming_table = register("charming_table", BasicFactory(::ContainerCharmingTable))
        val crafting = register("artisan_table", BasicFactory(::ContainerArtisanTable))
        val carpenter_table = register("carpenter_table", BasicFactory(::ContainerCarpenterTable))
        val bank = register("bank", ::ContainerBank)
        val shop = register("shop", ::ContainerShop)
        val equipment = register("equipment", ::ContainerEquipment)
        // The spell book menu needs only the window id and inventory, so the packet buffer is
        // discarded.
        val spell_book = register("spell_book") { id, inv, _ ->
            ContainerSpellBook(id, inv)
        }
        val prayer_book = register("prayer_book") { id, inv, _ ->
            ContainerPrayerBook(id, inv)
        }
        val compost_bin = register("compost_bin", BasicFactory(::ContainerCompostBin))
        val pouch = register("pouch", ::ContainerItemInventory)
        val trading = register("trading", ::ContainerTrading)
        // As with the spell and prayer books, the buffer is ignored here.
        val sell_item_exchange = register("sell_item_exchange") { id, inventory, _ ->
            ContainerSellOffer(id, inventory)
        }
    }

    /**
     * Each getter calls get() on the RegistryObject, so it is only usable once the registry event
     * has filled in the menu type.
     */
    val smelter get() = register.smelter.get()
    val anvil get() = register.anvil.get()
    val crucible get() = register.crucible.get()
    val charming_table get() = register.charming_table.get()
    val crafting get() = register.crafting.get()
    val carpenter_table get() = register.carpenter_table.get()
    val bank get() = register.bank.get()
    val shop get() = register.shop.get()
    val equipment get() = register.equipment.get()
    val spell_book get() = register.spell_book.get()
    val prayer_book get() = register.prayer_book.get()
    val compost_bin get() = register.compost_bin.get()
    val pouch get() = register.pouch.get()
    val trading get() = register.trading.get()
    val sell_item_exchange get() = register.sell_item_exchange.get()


    // Builds the menu for the block entity at the position read from the buffer
    private class BasicFactory<T : AbstractContainerMenu, E : BlockEntity>(private val construct : (Int, Inventory, E) -> T) :
        IContainerFactory<T> {
        // If the lookup yields null, error throws IllegalStateException with "entity is null", so
        // opening the menu fails rather than building one without its block entity.
        override fun create(windowId: Int, inv: Inventory, data: FriendlyByteBuf): T =
            construct(
                windowId,
                inv,
                inv.f_35978_.f_19853_.m_7702_(data.m_130135_()) as? E ?: error("entity is null")
            )
    }

    /**
     * This overload is for plain lambdas and constructor references taking the buffer. It wraps
     * the lambda in an IContainerFactory and passes windowId, inventory and buffer through
     * unchanged.
     */
    private fun <T : AbstractContainerMenu> register(
        name: String,
        factory: (Int, Inventory, FriendlyByteBuf) -> T
    ): RegistryObject<MenuType<T>> =
        TYPES.register(name) {
            MenuType(IContainerFactory { windowId, inv, data -> factory(windowId, inv, data) })
        }

    /**
     * This overload is used with BasicFactory instances, which are already IContainerFactory, so
     * the factory goes straight into the MenuType.
     */
    private fun <T : AbstractContainerMenu> register(name: String, factory: IContainerFactory<T>) =
        TYPES.register(name) { MenuType(factory) }

    /**
     * This runs only on the client, since the screen classes are client-side. It reads every
     * getter, so it must be called after menu registration has completed.
     */
    @OnlyIn(Dist.CLIENT)
    fun registerScreenFactories() {
        MenuScreens.m_96206_(smelter) { menu, inv, title -> ScreenSmelter(menu, inv, title) }
        MenuScreens.m_96206_(crucible) { menu, inv, title -> ScreenPotionCrucible(menu, inv, title) }
        MenuScreens.m_96206_(anvil) { menu, inv, title -> ScreenSmithingAnvil(menu, inv, title) }
        MenuScreens.m_96206_(charming_table) { menu, inv, title -> ScreenCharmingTable(menu, inv, title) }
        MenuScreens.m_96206_(carpenter_table) { menu, inv, title -> ScreenCarpenterTable(menu, inv, title) }
        MenuScreens.m_96206_(crafting) { menu, inv, title -> ScreenCraftingArtisanTable(menu, inv, title) }
        MenuScreens.m_96206_(bank) { menu, inv, title -> ScreenBank(menu, inv, title) }
        MenuScreens.m_96206_(shop) { menu, inv, title -> ScreenShop(menu, inv, title) }
        MenuScreens.m_96206_(equipment) { menu, inv, title -> ScreenEquipment(menu, inv, title) }
        MenuScreens.m_96206_(spell_book) { menu, inv, title -> ScreenSpellBook(menu, inv, title) }
        MenuScreens.m_96206_(prayer_book) { menu, inv, title -> ScreenPrayerBook(menu, inv, title) }
        MenuScreens.m_96206_(compost_bin) { menu, inv, title -> ScreenCompostBin(menu, inv, title) }
        MenuScreens.m_96206_(pouch) { menu, inv, title -> ScreenItemInventory(menu, inv, title) }
        MenuScreens.m_96206_(trading) { menu, inv, title -> ScreenTrading(menu, inv, title) }
        // Each line pairs a registered menu type with a lambda that builds its screen from the
        // menu, the player inventory and the title.
        MenuScreens.m_96206_(sell_item_exchange) { menu, inv, title -> ScreenItemExchangeSellOffer(menu, inv, title) }
    }
}
