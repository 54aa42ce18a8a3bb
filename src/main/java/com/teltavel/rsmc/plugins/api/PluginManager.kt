package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.data.BuiltinBlocks
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.scripts.getScriptType
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import java.io.File
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Sets up the built-in plugins, reads the JSON definitions and turns script defs into scripts.
 */
class PluginManager(val directory: File = File("./rsmc/plugins")) {
    /** Script properties name a combat type by its name. */
    val gson: Gson = GsonBuilder().registerTypeAdapter(CombatType::class.java, JsonDeserializer { json, _, _ -> CombatTypes[json.asString] }).create()

    /**
     * Keys are def paths ("builtin/<type>/<name>"); values are the classes built for them.
     */
    private val scriptClasses = HashMap<String, KClass<*>>()

    /**
     * Makes built-in script classes resolvable from their def path ("builtin/<type>/<name>"); a
     * BuiltinProvider stands under the path of the script class it is nested in.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerScripts(vararg classes: KClass<*>) {
        for (cls in classes) {
            // A provider is stored under its enclosing script's path but is itself the class
            // built; one without an enclosing class keeps its own name.
            val script = (if (cls.isSubclassOf(BuiltinProvider::class)) cls.java.enclosingClass?.kotlin else null) ?: cls
            // getScriptType needs a script class, hence the unchecked cast.
            scriptClasses["builtin/${(script as KClass<out BaseScript>).getScriptType()}/${script.simpleName}"] = cls
        }
    }

    /**
     * The script a def names, built from its properties; null when the path is unknown or the
     * script is not a T.
     */
    fun <T : Any> resolve(def: ScriptDef, type: KClass<T>): T? {
        // A def with no path gives no script.
        val path = def.path ?: return null
        // An unregistered path whose last segment holds a dot is tried as a full class name, e.g.
        // "custom/a.b.MyScript"; a class that cannot load counts as unknown.
        val cls = scriptClasses[path]
            ?: path.substringAfterLast('/').takeIf { '.' in it }?.let { runCatching { Class.forName(it).kotlin }.getOrNull() }
            ?: run {
                LOGGER.warn("unknown script $path")
                return null
            }
        val value = try {
            // An object declaration is used as it is and ignores properties; otherwise gson fills
            // fields by name from the properties, with none read as {}.
            cls.objectInstance ?: gson.fromJson(gson.toJsonTree(def.properties ?: emptyMap<String, Any?>()), cls.java)
        } catch (e: Exception) {
            LOGGER.warn("could not read script $path: ${e.message}")
            return null
        }
        // A provider is asked for its script; if it gives null, there is no script and no warning.
        val script = if (value is BuiltinProvider<*>) value.getScript() ?: return null else value
        // The type is checked after a provider is unwrapped, against the script it gave.
        if (!type.isInstance(script)) {
            LOGGER.warn("script $path is not a ${type.simpleName}")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return script as T
    }

    /**
     * Defs that fail to resolve are dropped, so the list can be shorter than defs.
     */
    inline fun <reified T : Any> resolve(defs: List<ScriptDef>): List<T> = defs.mapNotNull { resolve(it, T::class) }

    /**
     * Unlike the list form, a failed entry stays under its key as null.
     */
    fun <T : Any> resolve(defs: Map<String, ScriptDef>, type: KClass<T>): Map<String, T?> = defs.mapValues { resolve(it.value, type) }

    /**
     * Runs every plugin (shared properties bound first), set-up block and waiting builtin block,
     * then reads the JSON of every manager in dependency order and lets each build its lookups.
     */
    fun setup(plugins: List<BuiltinPlugin>, setups: List<() -> Unit> = emptyList()) {
        // Every plugin binds before any plugin sets up.
        plugins.forEach { it.bindSharedProperties(RSMCPlugins.sharedProperties) }
        plugins.forEach { it.setup() }
        setups.forEach { it() }
        // From here on, builtin blocks run as soon as they are added.
        BuiltinBlocks.runAll()
        // Only managers already in DataManager.all are loaded, so each must be created before
        // setup.
        val managers = ordered(DataManager.all.toList())
        // All JSON is read before any postLoad, so each postLoad sees every manager's values.
        managers.forEach { loadJson(it) }
        managers.forEach {
            // Cleared first, so postLoad builds its lookups from empty.
            it.clearExtra()
            it.postLoad()
        }
    }

    /**
     * Depth-first, with dependencies before dependents. A cycle is cut where it closes: if A needs
     * B and B needs A, visiting A gives B, A.
     */
    private fun ordered(list: List<DataManager<*>>): List<DataManager<*>> {
        val out = LinkedHashSet<DataManager<*>>()
        fun visit(manager: DataManager<*>, path: Set<DataManager<*>>) {
            if (manager in out || manager in path) return
            manager.getDependencies(list).forEach { visit(it, path.plusElement(manager)) }
            out += manager
        }
        list.forEach { visit(it, emptySet()) }
        return out.toList()
    }

    /** The mod's own definitions (data/rsmc/plugins on the classpath), then the user's directory. */
    private val roots: List<Path> by lazy {
        // A resource inside a jar can only be walked through a zip file system opened on it; a
        // directory URI maps straight to a path.
        val packaged = javaClass.getResource("/data/rsmc/plugins")?.toURI()?.let { uri ->
            if (uri.scheme == "jar") FileSystems.newFileSystem(uri, emptyMap<String, Any>()).getPath("/data/rsmc/plugins") else Paths.get(uri)
        }
        // Packaged files load first, so a user file with the same name loads later, with the
        // packaged value as its parent.
        listOfNotNull(packaged, directory.toPath())
    }

    private fun loadJson(manager: DataManager<*>) {
        for (root in roots) {
            // Each manager reads the subdirectory named by its key.
            val dir = root.resolve(manager.key)
            if (!Files.isDirectory(dir)) continue
            // Paths are sorted for a stable order, and the walk's stream is closed before any file
            // loads.
            Files.walk(dir).use { it.filter { f -> f.toString().endsWith(".json") }.sorted().toList() }.forEach { file ->
                val name = dir.relativize(file).toString().removeSuffix(".json").replace(File.separatorChar, '/')
                // A bad file is logged and skipped, and the rest still load.
                try {
                    manager.load(name, JsonParser.parseString(Files.readString(file)), this)
                } catch (e: Exception) {
                    LOGGER.error("could not load ${manager.key}/$name: ${e.message}")
                }
            }
        }
    }
}
