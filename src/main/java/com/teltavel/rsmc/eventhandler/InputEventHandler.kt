/*
 * Registers the mod's client key bindings and routes keyboard, mouse-wheel and client-tick events
 * to them. Each binding is made through buildKeyBind, which appends it to keyBindings while the
 * object initialises; setup then hands that list to ClientRegistry. While vertScroll is held,
 * checkScrollLock and tickClient share processState, typedIndex and inventoryIndex to turn a
 * number-key press into a spell index. onMouseScroll turns wheel movement into an index change.
 * Both paths go through updateIndex, which sets the index locally and sends it to the server.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.SpellBookManager
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.packets.OpenEquipmentMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialActive
import com.teltavel.rsmc.packets.TogglePVPMessage
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.prayer.SetPrayersActive
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.packets.spells.SetSelectedSpellIndex
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.mojang.blaze3d.platform.InputConstants
import net.minecraft.Util
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.TranslatableComponent
import net.minecraftforge.client.ClientRegistry
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.event.TickEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object InputEventHandler {

    /**
     * NONE while vertScroll is up, TOGGLED once a tick sees it held, KEY_TYPED after a number
     * press, KEY_HANDLED for the tick after the index was applied.
     */
    private enum class ProcessState { NONE, TOGGLED, KEY_TYPED, KEY_HANDLED }

    private class KeyBindBuilder(
        private val desc: String,
        private val keyCode: Int
    ) {
        var onPress: ((InputEvent.KeyInputEvent) -> Unit)? = null
        var onRepeat: ((InputEvent.KeyInputEvent) -> Unit)? = null
        var onRelease: ((InputEvent.KeyInputEvent) -> Unit)? = null

        // Ordered by key action: release, press, repeat
        fun getKeyBind(): RSMCKeyBinding {
            // The array position equals event.action, so onEvent picks the handler directly; unset
            // handlers stay null and do nothing.
            return RSMCKeyBinding(desc, keyCode, arrayOf(onRelease, onPress, onRepeat))
        }
    }

    private class RSMCKeyBinding(
        desc: String,
        keyCode: Int,
        val actions: Array<((InputEvent.KeyInputEvent) -> Unit)?>
    ) : KeyMapping(desc, keyCode, "key.categories.rsmc") {
        /**
         * getOrNull turns any action value outside 0..2 into a no-op instead of an exception.
         */
        fun onEvent(event: InputEvent.KeyInputEvent) = actions.getOrNull(event.action)?.invoke(event)
    }

    private val mc get() = Minecraft.m_91087_()

    /**
     * Must stay declared above vertScroll and the init block, because Kotlin runs initialisers in
     * order and buildKeyBind adds to this list.
     */
    private val keyBindings = mutableListOf<RSMCKeyBinding>()

    val vertScroll: KeyMapping = buildKeyBind("key.vertical_scroll", 342)

    // Key codes of the number keys 1-9
    private val numberKeys = (0 until 9).map { (it + 49) }.toIntArray()

    private var processState = ProcessState.NONE
    private var inventoryIndex = -1
    private var typedIndex: Int? = null

    fun setup() {
        keyBindings.forEach { ClientRegistry.registerKeyBinding(it) }
    }

    @SubscribeEvent
    fun onKeyPress(event: InputEvent.KeyInputEvent) {
        // While mc.f_91080_ is non-null, no binding fires.
        if (mc.f_91080_ != null) return
        // A number press consumed by the scroll lock is not also passed to a binding.
        if (checkScrollLock(event)) return
        // Matches the binding's current key field, not its default code, so remapping takes
        // effect. Only the first match fires, so with their shared default, key.spell_book shadows
        // key.prayer_book.
        keyBindings.firstOrNull { it.key.m_84873_() == event.key }?.onEvent(event)
    }

    private fun checkScrollLock(event: InputEvent.KeyInputEvent): Boolean {
        // Only presses (action 1) count, and only in TOGGLED. Example: key 51 stores typedIndex 2.
        return if (processState == ProcessState.TOGGLED && event.action == 1 && event.key in numberKeys) {
            typedIndex = event.key - 49
            processState = ProcessState.KEY_TYPED
            true
        } else false
    }

    @SubscribeEvent
    fun tickClient(event: TickEvent.ClientTickEvent) {
        if (mc.f_91080_ != null) return
        if (!vertScroll.m_90857_()) {
            processState = ProcessState.NONE
        } else {
            // One tick after a press: save player.m_150109_().f_35977_, apply the index, then
            // return so the restore below waits a tick.
            if (processState == ProcessState.KEY_TYPED) {
                mc.f_91074_?.let { player ->
                    typedIndex?.let { typed ->
                        inventoryIndex = player.m_150109_().f_35977_
                        // typed is already 0..8 from numberKeys, so this cap keeps 8 as the upper
                        // bound.
                        val index = minOf(typed, 8)
                        player.getRsmc().spellBook.updateIndex(index)
                    }
                }
                processState = ProcessState.KEY_HANDLED
                return
            }
            if (processState == ProcessState.KEY_HANDLED) {
                // Writes back the value saved one tick earlier, then falls through to TOGGLED for
                // the next number key.
                mc.f_91074_!!.m_150109_().f_35977_ = inventoryIndex
                typedIndex = null
            }
            if (vertScroll.m_90857_()) {
                processState = ProcessState.TOGGLED
            }
        }
    }

    @SubscribeEvent
    fun onMouseScroll(event: InputEvent.MouseScrollEvent) {
        if (!vertScroll.m_90857_()) return
        // Cancelling keeps the wheel from doing anything else while vertScroll is held.
        event.isCanceled = true
        player?.getRsmc()?.spellBook?.apply {
            // toInt truncates: at index 3, a delta of 1.0 gives 2, while 0.5 gives 0 and leaves
            // the index at 3.
            updateIndex(selectedSpellIndex - event.scrollDelta.toInt())
        }
    }

    /**
     * Shared by the number-key and scroll paths so the local index and the server's copy change
     * together.
     */
    private fun SpellBookManager.updateIndex(index: Int) {
        selectedSpellIndex = index
        RSMCPacketHandler.sendToServer(SetSelectedSpellIndex(index))
    }

    private val player get() = mc.f_91074_

    /**
     * The block configures the builder before getKeyBind copies its handlers, so handlers assigned
     * after building are not seen.
     */
    private fun buildKeyBind(desc: String, keyCode: Int, block: (KeyBindBuilder.() -> Unit)? = null): RSMCKeyBinding {
        return KeyBindBuilder(desc, keyCode).let {
            block?.invoke(it)
            it.getKeyBind().also { keyBind ->
                keyBindings.add(keyBind)
            }
        }
    }

    private fun buildPressKey(desc: String, keyCode: Int, block: (InputEvent.KeyInputEvent) -> Unit): RSMCKeyBinding {
        return buildKeyBind(desc, keyCode) {
            onPress = block
        }
    }

    /**
     * Declaration order here is also the match priority used in onKeyPress.
     */
    init {
        buildPressKey("key.skills", 82) {
            player?.let { mc.m_91152_(ScreenSkills(it)) }
        }

        buildPressKey("key.spell_book", InputConstants.f_84822_.m_84873_()) {
            RSMCPacketHandler.sendToServer(OpenSpellBookMessage)
        }

        buildPressKey("key.spell", 86) {
            // When Screen.m_96638_() is true, the book opens instead of casting.
            if (Screen.m_96638_()) RSMCPacketHandler.sendToServer(OpenSpellBookMessage)
            else player?.let {
                MagicUtils.castSpell(it, it.getRsmc().spellBook.selectedSpell)
                // The packet has no arguments; the spell cast locally comes from the index last
                // set through updateIndex.
                RSMCPacketHandler.sendToServer(CastSpellMessage)
            }
        }

        buildPressKey("key.prayer_book", InputConstants.f_84822_.m_84873_()) {
            RSMCPacketHandler.sendToServer(OpenPrayerBookMessage)
        }

        buildPressKey("key.prayer", 66) {
            if (Screen.m_96638_()) RSMCPacketHandler.sendToServer(OpenPrayerBookMessage)
            else player?.let {
                val prayerHandler = it.getRsmc().prayer
                val active = !prayerHandler.active
                // Only switching prayers on needs points above zero; switching off is always sent.
                if (active && prayerHandler.prayerPoints <= 0) it.m_6352_(TranslatableComponent("info.need_prayer_points"), Util.f_137441_)
                else RSMCPacketHandler.sendToServer(SetPrayersActive(it.m_142049_(), active))
            }
        }

        buildPressKey("key.equipment", 71) {
            RSMCPacketHandler.sendToServer(OpenEquipmentMessage)
        }

        buildPressKey("key.pvp", 80) {
            player?.let {
                val rsmc = it.getRsmc()
                // Only disabling is gated. Example: lastPVP cooldown 1200 against m_46467_() 1000
                // shows the message and keeps the flag.
                if (rsmc.pvpFlag && it.getCooldown("lastPVP") > it.f_19853_.m_46467_()) {
                    it.m_6352_(TranslatableComponent("info.combat.pvp_recent"), Util.f_137441_)
                    return@let
                }
                rsmc.pvpFlag = !rsmc.pvpFlag
                it.m_6352_(TranslatableComponent("info.combat.pvp_${if (rsmc.pvpFlag) "enabled" else "disabled"}"), Util.f_137441_)
                RSMCPacketHandler.sendToServer(TogglePVPMessage(it.m_142049_(), rsmc.pvpFlag))
            }
        }

        buildPressKey("key.special_attack", 67) {
            player?.let {
                // The local isSpecialActive is not changed here; only the requested value is sent.
                val active = !it.getRsmc().isSpecialActive
                RSMCPacketHandler.sendToServer(SetSpecialActive(it.m_142049_(), active))
            }
        }
    }
}
