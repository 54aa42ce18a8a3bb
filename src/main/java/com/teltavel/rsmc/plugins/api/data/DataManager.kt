package com.teltavel.rsmc.plugins.api.data

import com.google.gson.JsonElement
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import kotlin.reflect.KClass

/**
 * Holds the values of one kind, filled by built-in plugins (builtin) and by JSON files read from
 * ./rsmc/plugins/<key>/ (one file per entry, named after it), each parsed as defClass.
 */
abstract class DataManager<T : Any>(val key: String, val defClass: KClass<out PluginDef<*>>) : Iterable<T> {
    /**
     * Joining all on construction is how setup finds a manager; one made after setup has run is
     * not loaded by it.
     */
    init {
        all += this
    }

    abstract val allItems: Collection<T>

    /**
     * Iterates a copy, so values can be set or removed while iterating.
     */
    override fun iterator(): Iterator<T> = allItems.toList().iterator()

    /** Reads one JSON definition and lets it store its value under name. */
    abstract fun load(name: String, json: JsonElement, manager: PluginManager)

    /** Empties what postLoad builds from the values. */
    open fun clearExtra() {}

    /** Runs once every value is in, to build lookups from them. */
    open fun postLoad() {}

    /** The managers whose values must be in before this one's JSON is read. */
    open fun getDependencies(list: List<DataManager<*>>): List<DataManager<*>> = emptyList()

    companion object {
        /** Every manager created so far, in creation order. */
        val all = mutableListOf<DataManager<*>>()
    }
}

/**
 * Adds a built-in contribution to the manager. Blocks wait until the plugin manager's setup runs
 * them (in the order they were given, after every plugin's setup), since callers give them while
 * registering (before registry names are set); once setup has run, a block runs at once. The block's
 * argument is RSMCPlugins.sharedProperties.
 */
fun <M : DataManager<*>> M.builtin(block: M.(Map<String, Any>) -> Unit) {
    // The shared map is read when the block runs, not when it is added.
    BuiltinBlocks.add { block(this, com.teltavel.rsmc.plugins.RSMCPlugins.sharedProperties) }
}

/**
 * The same as the extension, callable from Java by this name.
 */
@JvmName("builtinIn")
fun <M : DataManager<*>> builtin(manager: M, block: M.(Map<String, Any>) -> Unit) = manager.builtin(block)

/** The built-in blocks not run yet. */
internal object BuiltinBlocks {
    private val pending = ArrayDeque<() -> Unit>()
    private var done = false

    fun add(block: () -> Unit) {
        // After runAll, a block runs at once and is never queued.
        if (done) block() else pending += block
    }

    /** Runs every waiting block (and those they add) in order; later blocks run at once. */
    fun runAll() {
        // Blocks added while draining join the queue and still run in this loop, since done is
        // only set afterwards.
        while (pending.isNotEmpty()) pending.removeFirst()()
        done = true
    }
}
