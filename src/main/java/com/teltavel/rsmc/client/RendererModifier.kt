/*
 * Uses ASM to generate a subclass of a given entity renderer at runtime. The subclass's texture
 * method returns the entity's variant texture when there is one and otherwise defers to the
 * superclass. The reflective methods it calls are looked up once per RendererModifier, and if any
 * is missing no subclass is generated. A class already loaded under the generated name is returned
 * instead of being built again.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.mobvariant.MobVariant

import java.lang.reflect.Modifier

import kotlin.reflect.KClass

import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Label
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes

class RendererModifier {
    private val methods = getMethods()

    /**
     * Returns null as soon as any lookup fails, so methods is either complete or null.
     */
    private fun getMethods(): Methods? {
        // getRsmc is a top-level function on this Kotlin file class, which is why the generated
        // code calls it with invokestatic.
        val dataFunctions = Class.forName("com.teltavel.rsmc.data.RSMCDataFunctionsKt")

        val getData = dataFunctions.kotlin.findMethod(
            "getRsmc",
            LivingEntity::class,
        ) ?: return null

        val getVariant = RSMCData::class.findMethod("getVariant") ?: return null
        val getTexture = MobVariant::class.findMethod("getTexture") ?: return null

        // Looked up by signature rather than by name
        val getEntityTexture = EntityRenderer::class.findMethod(
            ResourceLocation::class,
            Entity::class,
        ) ?: return null

        return Methods(getData, getVariant, getTexture, getEntityTexture)
    }

    private fun ClassWriter.visit(access: Int, name: String, superClass: KClass<*>) =
        visit(Opcodes.V1_6, access, name.replace('.', '/'), null, superClass.java.name.replace('.', '/'), null)

    private fun ClassWriter.writeMethod(
        access: Int,
        name: String,
        returnType: KClass<*>,
        paramTypes: Array<KClass<*>>,
        code: MethodVisitor.() -> Unit,
    ) {
        visitMethod(
            access,
            name,
            getMethodDescriptor(returnType, *paramTypes),
            null,
            null
        ).apply {
            visitCode()
            code()
            visitEnd()
        }
    }

    fun generateDelegatedClass(rendererClass: KClass<*>): Class<*>? {
        val newClassName = "${rendererClass.java.name}_Delegated"

        ASMClassLoader.loadedClasses[newClassName]?.let { return it }

        // Final classes can't be subclassed
        if (Modifier.isFinal(rendererClass.java.modifiers)) return null

        // Requires a constructor taking the renderer context
        try {
            // getConstructor only sees public constructors, so a renderer whose Context
            // constructor is not public is skipped too.
            rendererClass.java.getConstructor(EntityRendererProvider.Context::class.java)
        } catch (t: Throwable) {
            return null
        }

        // Flag 0 computes neither the maximum stack and locals nor frames, so each method body
        // calls visitMaxs itself.
        val writer = ClassWriter(0)
        writer.visit(
            Opcodes.ACC_PUBLIC or Opcodes.ACC_SUPER,
            newClassName,
            rendererClass,
        )

        writer.writeMethod(
            Modifier.PUBLIC,
            "<init>",
            Void.TYPE.kotlin,
            arrayOf(EntityRendererProvider.Context::class),
        ) {
            visitVarInsn(Opcodes.ALOAD, 0)
            visitVarInsn(Opcodes.ALOAD, 1)
            invokeSpecial(rendererClass, "<init>", Void.TYPE.kotlin, EntityRendererProvider.Context::class)
            visitInsn(Opcodes.RETURN)
            visitMaxs(2, 2)
        }


        val (getData,getVariant, getTexture, getEntityTexture) = methods ?: return null
        // The override reuses the name found at runtime for the (Entity) -> ResourceLocation
        // method.
        val name = getEntityTexture.name

        writer.writeMethod(Opcodes.ACC_PUBLIC, name, ResourceLocation::class, arrayOf(Entity::class)) {
            val elseLabel = Label()

            visitVarInsn(Opcodes.ALOAD, 1) // Load entity
            // An entity that is not a LivingEntity makes this checkcast throw ClassCastException.
            checkCast(LivingEntity::class)
            invokeStatic(getData)
            invokeVirtual(getVariant)
            // The stack holds variant, variant, and IFNULL pops one copy. A null variant jumps
            // with one null left, while a non-null variant goes on to getTexture, whose result is
            // duplicated and tested the same way. Either way, exactly one null reaches the label.
            visitInsn(Opcodes.DUP)
            visitJumpInsn(Opcodes.IFNULL, elseLabel)
            invokeVirtual(getTexture)
            visitInsn(Opcodes.DUP)
            visitJumpInsn(Opcodes.IFNULL, elseLabel)
            visitInsn(Opcodes.ARETURN)
            visitLabel(elseLabel)

            // Fall back to the superclass texture
            visitInsn(Opcodes.POP)
            visitVarInsn(Opcodes.ALOAD, 0)
            visitVarInsn(Opcodes.ALOAD, 1)
            // invokespecial runs rendererClass's own implementation directly, so the fallback
            // never dispatches back into this override.
            invokeSpecial(rendererClass, name, ResourceLocation::class, Entity::class)
            visitInsn(Opcodes.ARETURN)
            // The stack never holds more than two values, this and the entity, and the locals are
            // those same two.
            visitMaxs(2, 2)
        }

        writer.visitEnd()


        return ASMClassLoader.defineClassFromBytes(newClassName, writer.toByteArray())
    }
}
