/*
 * Defines classes from raw bytecode under the Forge launcher's class loader and keeps each result
 * in a map under its name.
 */
package com.teltavel.rsmc.client

internal object ASMClassLoader : ClassLoader(getClassLoader()) {
    val loadedClasses = HashMap<String, Class<*>>()
    fun defineClassFromBytes(name: String, bytes: ByteArray): Class<*> {
        val newClass = defineClass(name, bytes, 0, bytes.size)
        loadedClasses[name] = newClass
        return newClass
    }
}
