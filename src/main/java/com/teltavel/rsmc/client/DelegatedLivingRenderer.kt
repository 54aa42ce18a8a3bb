/*
 * These are reflection and ASM helpers for generating bytecode. They find methods on a KClass,
 * build JVM type and method descriptors, and emit invoke, field and cast instructions through a
 * MethodVisitor. Descriptors are built from Class.getDescriptor, which feeds Method.getDescriptor
 * and getMethodDescriptor, which in turn feed the visit calls. getClassLoader reads the launcher's
 * INSTANCE field and that instance's classLoader field, making each accessible only for the read.
 */
@file:JvmName("DelegatedLivingRendererKt")

package com.teltavel.rsmc.client

import com.teltavel.rsmc.LOGGER

import cpw.mods.modlauncher.Launcher

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Method
import java.lang.reflect.Modifier

import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes.CHECKCAST
import org.objectweb.asm.Opcodes.GETSTATIC
import org.objectweb.asm.Opcodes.INVOKESPECIAL
import org.objectweb.asm.Opcodes.INVOKESTATIC
import org.objectweb.asm.Opcodes.INVOKEVIRTUAL

import kotlin.reflect.KClass

/**
 * Returns the first declared method, in whatever order declaredMethods gives, whose return type is
 * exactly returns, which is neither private nor static, and whose parameter types equal param in
 * order. Inherited methods are not searched.
 */
internal fun KClass<*>.findMethod(
    returns: KClass<*>,
    vararg param: KClass<*>
): Method? {
    for (method in this.java.declaredMethods) {
        if (method.returnType == returns.java)
            if (!Modifier.isPrivate(method.modifiers) && !Modifier.isStatic(method.modifiers))
                if (method.parameterTypes.matches(param.map { paramType -> paramType.java }.toTypedArray())) {
                    LOGGER.info("using method ${method.name}")
                    return method
                }
    }
    LOGGER.info("no matching method for ${param.contentToString()}")
    return null
}

/**
 * Requires equal lengths and equal elements at each index, so a method declaring a supertype
 * parameter does not match a subclass in param.
 */
private infix fun Array<out Any?>.matches(others: Array<out Any?>): Boolean {
    if (this.size != others.size) return false
    for (i in indices) {
        val thisItem = this[i]
        val otherItem = others[i]
        if (thisItem != otherItem)
            return false
    }
    return true
}

/**
 * Unlike the overload above, getMethod searches public methods, including inherited ones. Any
 * failure, such as NoSuchMethodException, is logged and turned into null.
 */
internal fun KClass<*>.findMethod(name: String, vararg param: KClass<*>): Method? {
    return try {
        this.java.getMethod(name, *param.map { it.java }.toTypedArray())
    } catch (e: Throwable) {
        LOGGER.info("no matching method for $name(${param.contentToString()})")
        null
    }
}

private fun Method.getDescriptor(): String {
    val returnDescriptor = this.returnType.getDescriptor()
    // Descriptors have no separators between parameter descriptors.
    val paramDescriptors = this.parameterTypes.joinToString("") { it.getDescriptor() }
    // A method taking int and boolean and returning void gives (IZ)V.
    return "($paramDescriptors)$returnDescriptor"
}

internal fun getMethodDescriptor(
    returns: KClass<*>,
    vararg param: KClass<*>
): String {
    val returnDescriptor = returns.java.getDescriptor()
    val paramDescriptors = param.joinToString("") { it.java.getDescriptor() }
    return "($paramDescriptors)$returnDescriptor"
}

/**
 * Maps a class to its JVM type descriptor: a primitive becomes one letter, so long gives J, and an
 * object type gives java.lang.String as Ljava/lang/String;.
 */
private fun Class<*>.getDescriptor(): String {
    if (this.isPrimitive) {
        return when (this) {
            Byte::class.javaPrimitiveType -> "B"
            Char::class.javaPrimitiveType -> "C"
            Short::class.javaPrimitiveType -> "S"
            Int::class.javaPrimitiveType -> "I"
            Long::class.javaPrimitiveType -> "J"
            Float::class.javaPrimitiveType -> "F"
            Double::class.javaPrimitiveType -> "D"
            Boolean::class.javaPrimitiveType -> "Z"
            java.lang.Void.TYPE -> "V"
            else -> throw RuntimeException("Unrecognized primitive $this")
        }
    }
    if (this.isArray) {
        return this.name.replace('.', '/')
    }
    return "L${this.name.replace('.', '/')};"
}

internal fun MethodVisitor.invokeVirtual(method: Method) {
    // Uses the declaring class's internal name with slashes. The false flag marks the owner as a
    // class, not an interface.
    visitMethodInsn(
        INVOKEVIRTUAL,
        method.declaringClass.name.replace('.', '/'),
        method.name,
        method.getDescriptor(),
        false
    )
}

internal fun MethodVisitor.invokeStatic(method: Method) {
    visitMethodInsn(
        INVOKESTATIC,
        method.declaringClass.name.replace('.', '/'),
        method.name,
        method.getDescriptor(),
        false
    )
}

// Reads the Forge mod launcher's class loader through reflection.
internal fun getClassLoader(): ClassLoader {
    // INSTANCE is static, so get takes null. The object it returns is then the receiver for the
    // classLoader field.
    val instance = Launcher::class.java.getDeclaredField("INSTANCE").use { instanceField ->
        instanceField.get(null)
    }
    val classLoader = Launcher::class.java.getDeclaredField("classLoader").use { classLoaderField ->
        classLoaderField.get(instance)
    }
    // A null value, or one that is not a ClassLoader, ends in IllegalArgumentException.
    return classLoader as? ClassLoader ?: throw IllegalArgumentException("could not get Forge classLoader")
}

// Runs the block with the member made accessible, restoring the previous state afterwards.
private inline fun <R, T : AccessibleObject> T.use(block: (T) -> R): R {
    // Only a member that was inaccessible is reset, so one that was already accessible stays that
    // way.
    val wasAccessible = isAccessible
    if (!wasAccessible) isAccessible = true
    val result = block(this)
    if (!wasAccessible) isAccessible = false
    return result
}



private fun MethodVisitor.getStatic(from: KClass<*>, fieldName: String, type: KClass<*>) {
    // The descriptor comes from the declared field type given in type.
    visitFieldInsn(GETSTATIC, from.java.name.replace('.','/'), fieldName, type.java.getDescriptor())
}

internal fun MethodVisitor.invokeSpecial(
    from: KClass<*>,
    name: String,
    returns: KClass<*>,
    vararg param: KClass<*>
) {
    // The descriptor is built from the given types without reflection, so no Method object is
    // needed to emit the call.
    visitMethodInsn(INVOKESPECIAL, from.java.name.replace('.', '/'), name, getMethodDescriptor(returns, *param), false)
}

internal fun MethodVisitor.checkCast(check: KClass<*>) {
    // CHECKCAST takes an internal name. For an array class, the name already starts with [, which
    // is the form the instruction expects.
    visitTypeInsn(CHECKCAST, check.java.name.replace('.', '/'))
}
