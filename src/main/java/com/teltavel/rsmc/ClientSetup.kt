/*
 * Runs the client-only startup work in two event handlers. On client setup it registers render
 * types and reads the static dimension-effects map by reflection. It hands that one map to the
 * rune altar dimensions, the Abyss and the Barrows so they can register effects, then subscribes
 * four handler objects to the Forge bus and runs the remaining setup calls. Renderer registration
 * pairs each of the mod's entity types with a renderer factory. Both methods take effect only once
 * this object is registered on a bus that posts these events.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.entity.mob.SimpleMobRenderer
import com.teltavel.rsmc.entity.mob.barrows.RenderBarrowsWight
import com.teltavel.rsmc.eventhandler.ClientGuiRenderHandler
import com.teltavel.rsmc.eventhandler.ClientGuiScreenHandler
import com.teltavel.rsmc.eventhandler.EntityRenderHandler
import com.teltavel.rsmc.eventhandler.InputEventHandler
import com.teltavel.rsmc.eventhandler.ToolTipEventHandler
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.registerRenderTypes
import com.teltavel.rsmc.reflect.ReplaceRenderers
import com.teltavel.rsmc.world.abyss.AbyssData
import com.teltavel.rsmc.world.barrows.BarrowsData
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import it.unimi.dsi.fastutil.objects.Object2ObjectMap
import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelLayers
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.client.renderer.entity.NoopRenderer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.Mob
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent

object ClientSetup {

    @SubscribeEvent
    fun clientSetup(event: FMLClientSetupEvent) {
        registerRenderTypes()

        // The dimension effects registry is a static Object2ObjectMap field, located by its type
        val field = DimensionSpecialEffects::class.java.declaredFields.find {
            it.type == Object2ObjectMap::class.java
        }
        // Lifting the access check lets get read the field even if it is not public.
        field?.isAccessible = true
        // A null receiver is accepted because the field is static; the generic types are not
        // checked at runtime.
        val effects = field?.get(null) as Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>
        // Every altar dimension, then the Abyss and the Barrows, receives the same live map that
        // the client uses for dimension effects.
        RuneAltarDimensions.forEach { it.setEffects(effects) }
        AbyssData.registerEffects(effects)
        BarrowsData.registerEffects(effects)

        // After registration, the @SubscribeEvent methods of each of these objects receive events
        // posted on the Forge bus.
        MinecraftForge.EVENT_BUS.register(ToolTipEventHandler)
        MinecraftForge.EVENT_BUS.register(EntityRenderHandler)
        MinecraftForge.EVENT_BUS.register(InputEventHandler)
        MinecraftForge.EVENT_BUS.register(ClientGuiScreenHandler)

        InputEventHandler.setup()
        ReplaceRenderers.replace()
        ClientGuiRenderHandler.setup()
        ContainerLibrary.registerScreenFactories()
    }

    /** The mod's entity renderers: the wights', humanoid placeholders for the other mobs, no model for projectiles and spells (spells show as particles). */
    @SubscribeEvent
    fun registerRenderers(event: EntityRenderersEvent.RegisterRenderers) = with(EntityLibrary) {
        for (wight in listOf(ahrim, dharok, guthan, karil, torag, verac))
            // The constructor reference acts as the factory; Forge calls it with the renderer
            // context whenever renderers are built.
            event.registerEntityRenderer<Mob>(wight.entityType.get(), ::RenderBarrowsWight)
        for (mob in listOf(gargoyle, aberrantSpectre, abyssalDemon, abyssalGuardian, abyssalLeech, abyssalWalker, blackDemon))
            // The lambda bakes a fresh humanoid model from the context each time it is called, so
            // the mobs do not share one model instance.
            event.registerEntityRenderer<Mob>(mob.entityType.get()) {
                SimpleMobRenderer(it, HumanoidModel(it.bakeLayer(ModelLayers.f_171223_)), 0.5f, ResourceLocation("rsmc", "textures/entity/mob/placeholder.png"))
            }
        // These types are passed directly, unlike the mobs above, which are unwrapped with get().
        for (type in listOf(arrow, bolt, knife, dart, javelin, spell)) event.registerEntityRenderer<Entity>(type, ::NoopRenderer)
    }
}
