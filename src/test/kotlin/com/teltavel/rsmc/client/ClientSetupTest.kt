/*
 * Checks what the client set-up has registered after Game.start. That covers runecrafting effects
 * for the abyss, barrows and the first rune altar dimension, and the mod's key codes. It also
 * covers a screen factory for each container type in the rsmc namespace, the HUD overlay that
 * replaces the vanilla health bar, and a delegated pig renderer.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.Game
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionEffects
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.inventory.MenuType
import net.minecraftforge.client.gui.ForgeIngameGui
import net.minecraftforge.client.gui.OverlayRegistry
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ClientSetupTest {
    @Test
    fun `client set-up registers dimension effects, keys, screens, the HUD and delegated renderers`() {
        Game.start()
        for (l in listOf("rsmc:abyss", "rsmc:barrows", RuneAltarDimensions.first().dimensionType.m_135782_().toString()))
            assertTrue(DimensionSpecialEffects.forLocation(ResourceLocation(l)) is RunecraftingDimensionEffects, l)
        // Every one of these key codes must be bound by some mapping, and only inclusion is
        // checked.
        assertTrue(mc.f_91066_.f_92059_.map { it.key.m_84873_() }.containsAll(listOf(82, 86, 66, 71, 80, 67, 342)))
        for (type in ForgeRegistries.CONTAINERS.values.filter { it.registryName!!.namespace == "rsmc" })
            // The failure message names the container type that has no screen.
            assertTrue(MenuScreens.getScreenFactory(type as MenuType<*>, mc, 0, null).isPresent, "${type.registryName}")
        assertFalse(OverlayRegistry.getEntry(ForgeIngameGui.PLAYER_HEALTH_ELEMENT).isEnabled)
        assertEquals("RSMC Health", OverlayRegistry.orderedEntries().first { it.overlay == com.teltavel.rsmc.eventhandler.ClientGuiRenderHandler.RSMC_HUD_OVERLAY }.displayName)
        assertTrue(mc.m_91290_().f_114362_[EntityType.PIG]!!.javaClass.name.endsWith("PigRenderer_Delegated"))
    }
}
