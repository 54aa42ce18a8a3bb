/*
 * Builds a screen for posting a buy offer on the item exchange: the player picks an item from a
 * searchable list, enters a count and a per-item coin price, then accepts. The item catalogue is
 * built once per screen from the item registry. The search field refills the shared items list
 * that BuyItemList shows, so filtering never replaces that list object. Clicking an entry sets
 * offeredItem, the two number fields write straight into count and coins, and accepting checks the
 * player's gold against count times coins before sending a PostNewOffer packet and switching to
 * the your-offers screen.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemInventoryProvider
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.PostNewOffer
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.screen.TooltipDrawer
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.Util
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.RenderProperties
import net.minecraftforge.registries.ForgeRegistries

class ScreenItemExchangeBuyOffer(title: Component) : Screen(title), TooltipDrawer {

    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/item_exchange.png")
    }

    private val xSize = 256 //width
    private val ySize = 256 //height

    private var offeredItem: ItemStack = ItemStack.f_41583_

    /**
     * Full unfiltered catalogue, kept so each search can start again from every item rather than
     * narrowing the previous result; items implementing ItemInventoryProvider are left out.
     */
    internal val allItems: List<ItemStack> =
        ForgeRegistries.ITEMS.values
            .filter { it !is ItemInventoryProvider }
            .flatMap { item ->
                val subItems = NonNullList.m_122779_<ItemStack>()

                // Registered sub item providers take precedence over the item's own creative tab variants
                with(SubItemProviders.getProviders(item)) {
                    // An item with no registered providers and a null result from m_41471_
                    // contributes nothing, so it never appears in the list.
                    if (isNotEmpty()) {
                        forEach { it.addSubItems(subItems) }
                    } else {
                        item.m_41471_()?.let { item.m_6787_(it, subItems) }
                    }
                }

                subItems
            }.sortedBy { it.m_41786_().string }

    /**
     * Mutable working copy that both the list widget and the search listener hold; it must be
     * changed in place, because reassigning it would leave itemsList showing the old list.
     */
    internal val items = allItems.toMutableList()

    private val itemsList: BuyItemList =
        BuyItemList(
            x = 66,
            y = 28,
            width = 182,
            height = 230,
            items = items,
            parent = this,
            onClick = { offeredItem = it }
        )

    /**
     * Lazy, so the field is created on first access, which happens when its position is set up in
     * m_7856_; an empty search text matches every item, because contains("") is always true.
     */
    private val fieldSearch by lazy {
        f_96547_.textField(
            x = 66,
            y = 16,
            width = 182,
            height = 10,
            text = "",
            listener = { search: String ->
                items.clear()
                items.addAll(allItems.filter { it.m_41786_().string.contains(search, ignoreCase = true) })
            }
        )
    }

    internal var count = 0

    /**
     * Typed input is written into count through the property reference; coins below works the same
     * way.
     */
    private val fieldCount by lazy {
        f_96547_.intTextField(
            x = 7,
            y = 38,
            width = 55,
            height = 10,
            text = "0",
            setter = this@ScreenItemExchangeBuyOffer::count
        )
    }

    internal var coins = 0

    private val fieldCoins by lazy {
        f_96547_.intTextField(
            x = 7,
            y = 60,
            width = 55,
            height = 10,
            text = "0",
            setter = this@ScreenItemExchangeBuyOffer::coins
        )
    }

    /**
     * The total uses Long so large inputs stay exact, for example 100000 coins times 50000 items
     * gives 5000000000, which is beyond the Int range.
     */
    private val buttonAccept = button(
        x = 7,
        y = 84,
        width = 55,
        height = 20,
        text = "gui.exchange.buy.accept",
        onPress = {
            val totalRequiredGold = coins.toLong() * count
            val player = Minecraft.m_91087_().f_91074_ ?: return@button

            if (player.rsmc.goldPieces < totalRequiredGold) {
                // With too little gold, the player gets a chat message and stays on this screen,
                // so the entered values are kept; a missing player ends the press silently.
                player.m_6352_(TranslatableComponent("info.exchange.not_enough_gold"), Util.f_137441_)
                return@button
            }

            RSMCPacketHandler.sendToServer(PostNewOffer(offeredItem, count, coins, ExchangeType.BUY))
            Minecraft.m_91087_().m_91152_(ItemExchange.Screens.yourOffers)
        })

    private val buttonCancel = button(
        x = 7,
        y = 228,
        width = 55,
        height = 20,
        text = "gui.exchange.buy.cancel",
        onPress = {
            Minecraft.m_91087_().m_91152_(ItemExchange.Screens.yourOffers)
        })

    override fun m_7856_() {
        super.m_7856_()

        // The edges are recomputed here, and render and scroll compute them again, so positions
        // follow the current window size.
        val (xEdge, yEdge) = getEdges(xSize, ySize)

        listOf(fieldSearch, fieldCoins, fieldCount).forEach { widget ->
            widget.updatePos(xEdge, yEdge)
            // Registering each widget's first component makes the text field receive input events,
            // not just get drawn.
            m_7787_(widget.first)
        }

        updateButtons(xSize, ySize, ::m_142416_, buttonAccept, buttonCancel)
    }

    override fun draw(pPoseStack: PoseStack, pItemStack: ItemStack, pMouseX: Int, pMouseY: Int) {
        m_6057_(pPoseStack, pItemStack, pMouseX, pMouseY)
    }

    override fun m_6305_(pPoseStack: PoseStack, pMouseX: Int, pMouseY: Int, pPartialTick: Float) {
        m_7333_(pPoseStack)
        val (xEdge, yEdge) = getEdges(xSize, ySize)

        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        RenderSystem.m_69478_()
        RenderSystem.m_157456_(0, BACKGROUND)

        m_93228_(pPoseStack, xEdge, yEdge, 0, 0, xSize, ySize)
        ScreenUtils.drawCenteredString(f_96547_, pPoseStack, f_96539_, f_96543_ / 2, yEdge + 5, 4210752)

        // The superclass draws the registered buttons; the labels and text fields are drawn
        // explicitly afterwards so they sit on top of the background.
        super.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick)

        f_96547_.m_92889_(pPoseStack, TranslatableComponent("gui.exchange.buy.search"), xEdge + 8f, yEdge + 16f, 4210752)
        fieldSearch.first.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick)

        f_96547_.m_92889_(pPoseStack, TranslatableComponent("gui.exchange.buy.count"), xEdge + 8f, yEdge + 28f, 4210752)
        fieldCount.first.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick)

        f_96547_.m_92889_(pPoseStack, TranslatableComponent("gui.exchange.buy.coins"), xEdge + 8f, yEdge + 50f, 4210752)
        fieldCoins.first.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick)

        f_96547_.m_92889_(pPoseStack, TextComponent((count * coins).toString()), xEdge + 8f, yEdge + 72f, 16776960)

        itemsList.drawScreen(pPoseStack, xEdge, yEdge, pMouseX, pMouseY, f_96543_, f_96544_)

        // Until an entry has been clicked, offeredItem is the empty stack, and the preview slot
        // stays blank.
        if (offeredItem.m_41619_()) return

        RenderSystem.m_69493_()
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)

        val (xItem, yItem) = xEdge + 26 to yEdge + 115
        val renderer = Minecraft.m_91087_().m_91291_()
        // An item can supply its own font for its count and decoration text; otherwise the
        // screen's font is used.
        val fontRenderer = RenderProperties.get(offeredItem).getFont(offeredItem) ?: f_96547_

        renderer.m_115123_(offeredItem, xItem, yItem)
        renderer.m_115169_(fontRenderer, offeredItem, xItem, yItem)
    }

    override fun m_6050_(pMouseX: Double, pMouseY: Double, pDelta: Double): Boolean {
        val (xEdge, yEdge) = getEdges(xSize, ySize)
        // Scrolling is handed entirely to the list, which receives the frame edges to hit-test the
        // mouse itself.
        return itemsList.mouseScrolled(xEdge, yEdge, pMouseX, pMouseY, pDelta)
    }

    override fun m_6375_(pMouseX: Double, pMouseY: Double, pButton: Int): Boolean {
        return when {
            // The list gets the first chance at each click; only when it does not consume the
            // click does it reach the buttons and text fields through the superclass.
            itemsList.mouseClicked(pButton) -> true
            else -> super.m_6375_(pMouseX, pMouseY, pButton)
        }
    }

    override fun m_7043_() = false

}
