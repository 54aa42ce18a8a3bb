/*
 * Draws the mod's in-game HUD: it switches off the vanilla health, food, air and armor overlays
 * and registers one overlay whose callback renders all custom bars and panels each frame.
 * renderHudOverlay builds a HudRenderContext from the client, player and pose stack and passes it
 * to every render method. The health, air, stamina, prayer, special-energy and cooldown bars go
 * through renderPoints or renderCooldown, and both end in drawBorderedBox. renderHUD then draws
 * tracked skills, the recent-experience bar, spell slots and the coin counter; the experience and
 * coin parts also clear their timed messages once they expire.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.SpellBookManager
import com.teltavel.rsmc.item.RightClickAttackProvider
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.skill.TrackedSkillOverlay
import com.teltavel.rsmc.skill.combat.getSpecialAttack
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import com.teltavel.rsmc.util.NumberUtils
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import java.awt.Color
import kotlin.math.absoluteValue
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.tags.FluidTags
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.client.gui.ForgeIngameGui
import net.minecraftforge.client.gui.GuiUtils
import net.minecraftforge.client.gui.IIngameOverlay
import net.minecraftforge.client.gui.OverlayRegistry

@Suppress("DEPRECATION")
object ClientGuiRenderHandler {

    /**
     * Turns off the four vanilla elements that the custom bars replace. Because this is a Kotlin
     * object, the first call here also initializes RSMC_HUD_OVERLAY below, which registers the
     * custom overlay.
     */
    fun setup() {
        OverlayRegistry.enableOverlay(ForgeIngameGui.PLAYER_HEALTH_ELEMENT, false)
        OverlayRegistry.enableOverlay(ForgeIngameGui.FOOD_LEVEL_ELEMENT, false)
        OverlayRegistry.enableOverlay(ForgeIngameGui.AIR_LEVEL_ELEMENT, false)
        OverlayRegistry.enableOverlay(ForgeIngameGui.ARMOR_LEVEL_ELEMENT, false)
    }

    /**
     * Registered during object initialization, below the held-item name element. The registry
     * calls renderHudOverlay for every frame in which the overlay is drawn.
     */
    val RSMC_HUD_OVERLAY: IIngameOverlay = OverlayRegistry.registerOverlayBelow(
        ForgeIngameGui.ITEM_NAME_ELEMENT,
        "RSMC Health",
        ::renderHudOverlay
    )

    private fun renderAir(context: HudRenderContext) {
        val player = context.player
        // The bar stays hidden only when the eyes are out of water and air is at least 300. After
        // surfacing, it stays visible until air refills to 300.
        if (!player.isEyeInFluid(FluidTags.WATER) && player.airSupply >= 300) return

        // A mounted player gets the bar 11 pixels higher. The air supply is clamped at zero
        // because it can go negative while drowning.
        val vertOffset = if (!player.isPassenger) -62 else -73
        renderPoints(
            context,
            10,
            vertOffset,
            Colors.blue.base,
            getPoints = { entity -> entity.airSupply.coerceAtLeast(0) to entity.maxAirSupply }
        )
    }

    /**
     * Pairs the stack with its item only when the item implements RightClickAttackProvider;
     * otherwise returns null.
     */
    private fun getProvider(stack: ItemStack): Pair<ItemStack, RightClickAttackProvider>? {
        return (stack.item as? RightClickAttackProvider)?.let { stack to it }
    }

    private fun renderCooldowns(context: HudRenderContext) {
        val player = context.player
        val weapon = player.mainHandItem
        // One shared timestamp drives all three cooldown bars. Their offsets of 12, 23 and 34
        // stack them 11 pixels apart.
        val lastAttack = player.getCooldown("lastAttack")
        val weaponDetails = getWeaponDetails(weapon)
        // A weapon without details falls back to a base time of 48 ticks. The fighting style still
        // adjusts that time in renderCooldown.
        renderCooldown(context, weaponDetails?.attackTime ?: 48L, lastAttack, 12)

        // The main hand wins over the offhand. The `null to null` fallback lets the destructuring
        // succeed when neither hand holds a provider.
        val (itemStack, provider) = getProvider(weapon)
            ?: getProvider(player.offhandItem)
            ?: null to null

        if (itemStack != null && provider != null) {
            renderCooldown(context, provider.getAttackTime(itemStack), lastAttack, 23)
        }

        // The selected spell's global delay is measured from the same lastAttack as the weapon
        // bars.
        player.getRsmc().spellBook.selectedSpell?.let { spell ->
            renderCooldown(context, spell.globalDelay, lastAttack, 34)
        }
    }

    private fun renderCooldown(
        context: HudRenderContext,
        baseAttackTime: Long,
        lastAttack: Long,
        vertOffset: Int
    ) {
        val player = context.player
        val attackTime = player.getRsmc().equipment.fightingStyle.getAttackTime(baseAttackTime)
        val now = player.level.gameTime
        // The bar is drawn only until the cooldown ends. For example, with lastAttack 1000 and
        // attackTime 48 it shows through tick 1048 and disappears at 1049.
        if (lastAttack + attackTime < now) {
            return
        }

        // Ticks since the attack, shown in seconds at 20 ticks each and rounded to 0.1. For
        // example, 24 of 48 ticks reads "1.2/2.4".
        val current = now - lastAttack
        val scaledWidth = context.minecraft.window.guiScaledWidth
        val scaledHeight = context.minecraft.window.guiScaledHeight
        val left = scaledWidth / 2 + 92
        // vertOffset is subtracted from the screen height here, so larger offsets place the bar
        // higher; renderPoints instead adds negative offsets.
        val top = scaledHeight - vertOffset

        val text =
            "${NumberUtils.roundToNearest(current / 20.0, 0.1)}/${NumberUtils.roundToNearest(attackTime / 20.0, 0.1)}"

        drawBorderedBox(
            context,
            left,
            top,
            80,
            10,
            current.toInt(),
            attackTime.toInt(),
            1,
            Color.WHITE.rgb,
            Color.BLACK.rgb,
            13369548,
            -5111808,
            text
        )
    }

    /* ================= Player Overlays ================= */
    private fun renderHealth(context: HudRenderContext) = renderPoints(
        context,
        -90,
        -40,
        Colors.green.base,
        getPoints = { Math.ceil(it.health.toDouble()).toInt() to it.maxHealth.toInt() }
    )

    /**
     * The active state picks between the two colors in Colors.Skill.prayer: first when active,
     * second when inactive.
     */
    private fun renderPrayer(context: HudRenderContext) {
        val prayer = context.player.getRsmc().prayer
        val color =
            if (prayer.active) Colors.Skill.prayer.first.toInt()
            else Colors.Skill.prayer.second.toInt()

        renderPoints(
            context,
            -90,
            -51,
            color,
            getPoints = { Math.ceil(prayer.prayerPoints).toInt() to prayer.maxPrayerPoints.toInt() }
        )
    }

    /**
     * Hidden while riding. Stamina is shown against a fixed maximum of 100 and rounded up.
     */
    private fun renderStamina(context: HudRenderContext) {
        if (context.player.isPassenger) return
        renderPoints(
            context,
            10,
            -40,
            -8454089,
            getPoints = { Math.ceil(it.getRsmc().staminaPoints).toInt() to 100 }
        )
    }

    private fun renderSpecial(context: HudRenderContext) {
        val player = context.player
        val stack = player.mainHandItem
        // The bar appears only for a main-hand weapon that has a special attack. Its label is a
        // percentage: 37.2 energy rounds up to 38 and reads "38%".
        getSpecialAttack(stack) ?: return

        val color = if (player.getRsmc().isSpecialActive) Colors.green.light else Colors.green.dark
        renderPoints(
            context,
            10,
            -51,
            color,
            { percentage, _ -> "${percentage}%" },
            { Math.ceil(it.getRsmc().specialEnergy).toInt() to 100 }
        )

    }

    /**
     * Anchors the bar to the horizontal screen center plus leftOffset and to the bottom edge plus
     * a negative vertOffset. getText defaults to "current/max".
     */
    private fun renderPoints(
        context: HudRenderContext,
        leftOffset: Int,
        vertOffset: Int,
        foreColor: Int,
        getText: (Int, Int) -> String = { a, b -> "$a/$b" },
        getPoints: (LivingEntity) -> Pair<Int, Int>
    ) {
        val mainWindow = context.minecraft.window
        // A leftOffset of -90 puts health and prayer left of center; 10 puts air, stamina and
        // special to the right.
        val left = mainWindow.guiScaledWidth / 2 + leftOffset
        val top = mainWindow.guiScaledHeight + vertOffset
        val player = context.player
        val (current, max) = getPoints(player)

        drawBorderedBox(
            context,
            left,
            top,
            80,
            10,
            current,
            max,
            1,
            0xffffff,
            Color.BLACK.rgb,
            foreColor,
            -5111808,
            getText(current, max)
        )
    }

    private fun drawBorderedBox(
        context: HudRenderContext,
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        current: Int,
        max: Int,
        border: Int,
        textColor: Int,
        borderColor: Int,
        barColor: Int,
        behindColor: Int,
        text: String
    ) {
        // The fill fraction is clamped to 0..1, so overfull values draw a full bar. If max is 0, a
        // positive current fills the bar, while 0/0 gives NaN, whose width converts to 0.
        val percent = (current.toFloat() / max).coerceIn(0f, 1f)
        // The three fills are layered in order: the whole box in the border color, the inset
        // background, then the bar. Each later fill paints over the one before it.
        Gui.fill(
            context.poses,
            left,
            top,
            left + width,
            top + height,
            borderColor
        )
        Gui.fill(
            context.poses,
            left + border,
            top + border,
            left + width - border,
            top + height - border,
            behindColor
        )
        // The bar width comes from the inner width. For example, with width 80, border 1 and
        // percent 0.5, 78 × 0.5 gives a 39-pixel fill.
        Gui.fill(
            context.poses,
            left + border,
            top + border,
            left + border + ((width - 2 * border) * percent).toInt(),
            top + height - border,
            barColor
        )

        val fontRenderer = Minecraft.getInstance().font

        // The label is centered horizontally in the box and starts 1 pixel below its top edge.
        ScreenUtils.drawCenteredString(
            fontRenderer,
            context.poses,
            TextComponent(text),
            width / 2 + left,
            top + 1,
            textColor
        )
    }

    /* ================= HUD ================= */
    private fun renderHUD(context: HudRenderContext) {
        // Resets the shader tint so the panels below draw with their own colors.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f)
        renderOverlays(context)
        renderRecentExpOverlay(context)
        renderSpellOverlays(context)
        renderCoinOverlay(context)
    }

    private fun renderOverlays(
        context: HudRenderContext
    ) {
        val font = context.minecraft.font
        val poses = context.poses
        val player = context.player
        // A pinned slayer assignment takes slot 0, and tracked skills then start at the next
        // index, 24 pixels per slot.
        var index = 0

        val rsmc = context.player.getRsmc()
        rsmc.slayer.pinnedAssignment?.let { pinned ->
            pinned.render(player, poses, font, 0)
            index++
        }

        for (overlay: TrackedSkillOverlay in rsmc.skills.trackedSkills) {
            overlay.render(player, poses, font, index * 24)
            index++
        }
    }

    private fun renderSelectedSpellOverlay(
        context: HudRenderContext,
        spellBook: SpellBookManager
    ) {
        val selectedSpell = spellBook.selectedSpell ?: return
        val window = context.minecraft.window
        val scaledWidth = window.guiScaledWidth
        val scaledHeight = window.guiScaledHeight
        // Places the spell slot 84 pixels past the cooldown bars' left edge, which is the 80-pixel
        // bar width plus a 4-pixel gap.
        val left = scaledWidth / 2 + 92 + 84
        val top = scaledHeight - 20
        renderSpell(context.poses, selectedSpell, left, top, 1073741824)
    }

    private fun renderSpell(
        poses: PoseStack,
        spell: MagicSpell?,
        left: Int,
        top: Int,
        color: Int
    ) {
        // Fills an 18×18 square with one color at top and bottom, then draws the spell 1 pixel
        // inset. A null spell leaves an empty square.
        GuiUtils.drawGradientRect(poses.last().pose(), 0, left, top, left + 18, top + 18, color, color)
        spell?.render(poses, left + 1, top + 1)
    }

    fun renderSpellBinds(poses: PoseStack, spellBook: SpellBookManager, startX: Int, startY: Int) {
        // Lays out a three-column grid: index 4 lands at column 1, row 1, which is (startX+18,
        // startY+18).
        for ((index, spell) in spellBook.getBoundSpells().withIndex()) {
            val x = startX + (index % 3) * 18
            val y = startY + (index / 3) * 18
            // The selected slot's color adds 65280 to the shared base value.
            val indexColor = if (index == spellBook.selectedSpellIndex) 65280 else 0
            val color = indexColor + 1073741824
            renderSpell(poses, spell, x, y, color)
        }
    }

    private fun renderSpellSelectionOverlay(
        context: HudRenderContext,
        spellBook: SpellBookManager
    ) {
        // The grid is drawn only while the vertScroll key is held.
        if (!InputEventHandler.vertScroll.isDown) return
        val window = context.minecraft.window
        // Centers one 18-pixel slot, then shifts back by one slot so the middle cell of a 3-wide
        // grid sits at screen center.
        val startX = (window.guiScaledWidth - 18) / 2 - 18
        val startY = (window.guiScaledHeight - 18) / 2 - 18
        renderSpellBinds(context.poses, spellBook, startX, startY)
    }

    private fun renderSpellOverlays(context: HudRenderContext) {
        val spellBook = context.player.getRsmc().spellBook
        renderSelectedSpellOverlay(context, spellBook)
        renderSpellSelectionOverlay(context, spellBook)
    }

    private fun renderRecentExpOverlay(context: HudRenderContext) {
        val player = context.player
        val lastExpMessage = player.getRsmc().skills.lastExpMessage ?: return
        // Age is measured in game ticks. Past 140 ticks the message is cleared, but this frame
        // still draws it one last time.
        val ageTicks = player.level.gameTime - lastExpMessage.startTime
        if (ageTicks > 140) {
            player.getRsmc().skills.lastExpMessage = null
        }

        val scaledWidth = context.minecraft.window.guiScaledWidth
        val expBarLength = 182
        val barLeft = scaledWidth / 2 - expBarLength / 2
        val heightOnScreen = 20
        RenderSystem.setShaderTexture(0, GuiComponent.GUI_ICONS_LOCATION)
        // Draws the background and the filled strips of the icons texture's experience bar, which
        // are 182×5 at v=64 and v=69. A levelPercentage of 0.5 fills (0.5 × 183) = 91 pixels.
        GuiComponent.blit(context.poses, barLeft, heightOnScreen, 0f, 64f, expBarLength, 5, 256, 256)
        val filledAmount = (lastExpMessage.skill.levelPercentage * (expBarLength + 1).toFloat()).toInt()
        if (filledAmount > 0) {
            GuiComponent.blit(context.poses, barLeft, heightOnScreen, 0f, 69f, filledAmount, 5, 256, 256)
        }

        val currLevel = lastExpMessage.skill.currentLevel.toString()
        val nextLevel = (lastExpMessage.skill.currentLevel + 1).toString()
        val fontRenderer = context.minecraft.font
        fontRenderer.drawShadow(context.poses, currLevel, barLeft.toFloat(), heightOnScreen + 6f, 0xffffff)
        fontRenderer.drawShadow(
            context.poses,
            nextLevel,
            barLeft.toFloat() + expBarLength - fontRenderer.width(nextLevel),
            heightOnScreen + 6f,
            0xffffff
        )

        // The skill icon is drawn at center minus 8, which centers a 16-pixel icon.
        lastExpMessage.skill.skillBase.render(context.poses, (scaledWidth / 2 - 8), heightOnScreen + 6)

        // The gain text shows only for the first 60 ticks, while the bar stays until the message
        // clears.
        if (ageTicks < 60) {
            val gainText = (if (lastExpMessage.exp < 0) "-" else "+") + NumberUtils.roundToNearest(lastExpMessage.exp.absoluteValue, 0.1)
            fontRenderer.drawShadow(
                context.poses,
                gainText,
                (scaledWidth / 2 - fontRenderer.width(gainText) / 2 + 40).toFloat(),
                heightOnScreen + 7f,
                lastExpMessage.skill.skillBase.colors.first
            )
        }
    }

    private fun renderCoinOverlay(context: HudRenderContext) {
        val player = context.player
        val rsmc = player.getRsmc()
        val coins = rsmc.goldPieces
        val scaledWidth = context.minecraft.window.guiScaledWidth
        val fontRenderer = context.minecraft.font
        // Draws the abbreviated coin total right-aligned with a 2-pixel margin from the screen's
        // right edge.
        val stringToDraw = TranslatableComponent("gui.trade.coins", abbreviate(coins))
        val coinsLeft = scaledWidth - fontRenderer.width(stringToDraw)
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f)
        fontRenderer.draw(context.poses, stringToDraw, coinsLeft.toFloat() - 2, 2f, 0xdddd00)

        val recentCoinMessage = rsmc.recentCoinMessage ?: return

        // Unlike the experience message, this one expires by wall-clock time. After 3000 ms it is
        // cleared, though it still draws on this frame.
        val diffMill = System.currentTimeMillis() - recentCoinMessage.startTime
        if (diffMill > 3000) {
            rsmc.recentCoinMessage = null
        }
        // The change is shown unabbreviated, 10 pixels below the total.
        val amountDisplay = (if (recentCoinMessage.amount < 0) "-" else "+") + recentCoinMessage.amount.absoluteValue
        val amountLeft = scaledWidth - fontRenderer.width(amountDisplay)
        fontRenderer.draw(context.poses, amountDisplay, amountLeft.toFloat() - 2, 12f, 0xdddd00)
    }

    /**
     * Scales by the largest unit the value reaches and floors to 0.1 before adding the suffix. For
     * example, 1,250,000 becomes 1.25 before flooring and gets "m". Values under 1000, including
     * negatives, are printed as they are.
     */
    private fun abbreviate(value: Int): String {
        if (value >= 1000000000) {
            return "${NumberUtils.floorToNearest(value / 1000000000.0, 0.1)}b"
        } else if (value >= 1000000) {
            return "${NumberUtils.floorToNearest(value / 1000000.0, 0.1)}m"
        } else if (value >= 1000) {
            return "${NumberUtils.floorToNearest(value / 1000.0, 0.1)}k"
        }
        return value.toString()
    }

    private fun renderHudOverlay(gui: ForgeIngameGui, poses: PoseStack, ticks: Float, w: Int, h: Int) {
        val minecraft = Minecraft.getInstance()
        // Hiding the GUI, or having no player, skips every custom element.
        if (minecraft.options.hideGui) return
        val player: Player = minecraft.player ?: return
        val context = HudRenderContext(minecraft, player, poses)

        renderHealth(context)
        renderAir(context)
        renderStamina(context)
        renderPrayer(context)
        renderSpecial(context)
        renderCooldowns(context)

        renderHUD(context)

        // The variant hook runs last and only when a level is loaded, so it draws on top of the
        // rest of the HUD.
        val world: Level = minecraft.level ?: return
        player.getRsmc().variant?.onRenderHud(player, world, poses, ticks, w, h)
    }

    /**
     * Bundles the per-frame values that every render method needs. A new one is built on each
     * callback.
     */
    private data class HudRenderContext(
        val minecraft: Minecraft,
        val player: Player,
        val poses: PoseStack
    )
}
