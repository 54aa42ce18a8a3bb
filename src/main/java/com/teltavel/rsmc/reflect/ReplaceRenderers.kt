/*
 * Replaces each MobRenderer in the dispatcher's f_114362_ map with an instance of a class that
 * RendererModifier generates from that renderer's class. Each new instance is built with
 * rendererContext(). Non-mob renderers, and classes for which generation returns null, keep their
 * existing entry.
 */
package com.teltavel.rsmc.reflect

import com.teltavel.rsmc.client.RendererModifier
import com.teltavel.rsmc.client.rendererContext

import java.lang.reflect.InvocationTargetException

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.world.entity.Entity

object ReplaceRenderers {

    /**
     * Read from Minecraft once, when the object first initialises, so that call must succeed
     * before replace is first used.
     */
    private val renderDispatcher = Minecraft.m_91087_().m_91290_()

    /**
     * Reflective lookup and construction failures are not caught here and propagate out of
     * replace.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    fun replace() {
        delegateRenderers()
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    private fun delegateRenderers() {
        val modifier = RendererModifier()
        // Only values of existing keys are overwritten while iterating; no keys are added or
        // removed.
        for ((entityType, renderer) in renderDispatcher.f_114362_.entries) {
            if (renderer !is MobRenderer<*, *>) continue
            val newRendererClass = modifier.generateDelegatedClass(renderer::class) ?: continue
            // The generated class has one public constructor, taking the renderer context.
            val constructor = newRendererClass.getConstructor(EntityRendererProvider.Context::class.java)
            val newRenderer = constructor.newInstance(rendererContext())
            // The unchecked cast is needed because the map's value type is EntityRenderer<Entity>.
            renderDispatcher.f_114362_[entityType] = newRenderer as EntityRenderer<Entity>
        }
    }

}
