package com.teltavel.rsmc.plugins.api.script

import com.teltavel.rsmc.scripts.getArgs

/**
 * A script whose functions are called by name with named arguments.
 */
interface InvocableScript {
    /**
     * invokeIfPresent checks this before building any arguments.
     */
    fun hasFunction(functionName: String): Boolean

    fun invoke(functionName: String, args: Map<String, Any?>): Any?

    /** Null when the script has no such function; args are only built when it has. */
    fun invokeIfPresent(functionName: String, args: () -> Map<String, Any?>): Any? =
        if (hasFunction(functionName)) invoke(functionName, args()) else null
}

/**
 * The pairs are turned into a map by getArgs, and only when the function exists.
 */
fun InvocableScript.invokeWithList(functionName: String, args: () -> List<Pair<String, Any?>>): Any? =
    invokeIfPresent(functionName) { getArgs(args()) }
