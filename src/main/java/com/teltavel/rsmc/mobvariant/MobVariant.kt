/*
 * Holds one mob variant's stats, equipment pools, drops, scripts and texture for living entities,
 * plus a plugin definition that builds it. Def.process turns names into registry objects, fills
 * gaps from an optional parent variant and stores the new MobVariant in MobVariants under its
 * name. At runtime joinLevel rolls equipment and then notifies the scripts, and each event hook
 * forwards to every script while holding a lock on the script collection. toDef turns a variant
 * back into a Def, and texture registers its encoded image with the client lazily on first use.
 */
package com.teltavel.rsmc.mobvariant

import com.google.common.hash.Hashing
import com.teltavel.rsmc.client.Base64Texture
import com.teltavel.rsmc.combat.CollectionCombatObserver
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.item.toItemStackDef
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.json.common.WeightedItemStackDef
import com.teltavel.rsmc.scripts.toDef
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import com.mojang.blaze3d.vertex.PoseStack
import java.util.HashMap
import java.util.Locale
import java.util.Random
import net.minecraft.client.Minecraft
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Instances are built by Def.process, which has already resolved names to registry objects, so
 * these fields hold resolved values rather than raw definition strings.
 */
class MobVariant(
    val name: String,
    val entityTypes: List<EntityType<out LivingEntity>>,
    val wild: Boolean,
    val weight: Float,
    val skills: Map<SkillBase, Int>,
    val bonuses: Map<EquipmentStat, Int>,
    val equipment: Map<RSMCEquipmentSlot, List<WeightedObject<ItemStack>>>,
    val hands: Map<EquipmentSlot, List<WeightedObject<ItemStack>>>,
    val drops: List<DropPicker>,
    val scripts: Map<String, MobVariantScript>,
    val properties: Map<String, Any>,
    val combatStyles: Collection<CombatType>,
    val shareLoot: Boolean,
    private val textureString: String?
) : PluginObject, CollectionCombatObserver {
    /**
     * Builds a new SkillSet on every access, so changes made to the returned set are not kept;
     * skills missing from the map keep the SkillSet defaults.
     */
    val skillSet
        get() = SkillSet().also {
            this.skills.forEach { (skill, level) ->
                it[skill].currentLevel = level
            }
        }

    /**
     * The same script collection is returned whatever the event is, so filtering by event type is
     * up to each script.
     */
    override fun getObservers(event: CombatEvent): Collection<MobVariantScript> = scriptValues

    val experienceMultiplier: Double
        get() {
            val lvl = listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION).map { skillSet[it].effectiveLevel }.sum() / 4
            // Melee bonuses the variant does not define count as zero.
            val bonus = listOf(EquipmentStats.defenceMelee, EquipmentStats.powerMelee, EquipmentStats.accuracyMelee).map { bonuses[it] ?: 0 }.sum()
            // The average level times the melee bonus sum is scaled down by 5120 and then by 40,
            // and 1.0 is added. A variant with no melee bonuses therefore always gets a multiplier
            // of exactly 1.0.
            return lvl * bonus / 5120 / 40.0 + 1.0
        }

    /**
     * This collection is also the lock that call, usesMagic and selectSpell synchronize on.
     */
    private val scriptValues: Collection<MobVariantScript>
        get() = scripts.values

    fun joinLevel(entity: LivingEntity) {
        // Equipping runs before the scripts' onSpawn, so scripts already see the rolled gear.
        this.equip(entity)
        call {
            it.onSpawn(entity)
        }
    }

    fun equip(entity: LivingEntity) {
        if (equipment.isEmpty() && hands.isEmpty()) {
            return
        }

        // Gear rolled earlier is marked by the equipped key in persistent data. Returning here
        // keeps the entity from getting a second, different roll when it joins a level again.
        if (entity.persistentData.m_128441_("equipped")) {
            return
        }

        this.equipment.forEach { (equipmentSlot, items) ->
            val item = WeightedObjects.getRandomItem(entity.m_21187_(), items) ?: return@forEach

            // The stack passes through equipItemToSlot, which sends it either to a vanilla slot or
            // to the RSMC inventory.
            equipItemToSlot(entity, equipmentSlot, item.m_41777_())
        }

        // Hand slots are already vanilla slots, so they are set directly without the routing step.
        this.hands.forEach { (equipmentSlot, items) ->
            val item = WeightedObjects.getRandomItem(entity.m_21187_(), items) ?: return@forEach
            entity.m_8061_(equipmentSlot, item.m_41777_())
        }

        // Set only when there was equipment or hand items to give; a variant with neither returns
        // early above.
        entity.persistentData.m_128379_("equipped", true)
    }

    /**
     * An RSMC slot that has a parent vanilla slot is set on the entity itself. Any other slot is
     * written into the RSMC equipment inventory at the slot's index.
     */
    private fun equipItemToSlot(entity: LivingEntity, slot: RSMCEquipmentSlot, item: ItemStack) {
        val vanillaSlot = slot.parent
        if (vanillaSlot != null) {
            entity.m_8061_(vanillaSlot, item)
            return
        }

        entity.getRsmc().equipment.inventory.m_6836_(slot.index, item)
    }

    fun onRightClickBlock(self: LivingEntity, world: Level, event: PlayerInteractEvent.RightClickBlock) =
        call { it.onRightClickBlock(self, world, event) }

    fun onBreakBlock(self: LivingEntity, world: Level, event: BlockEvent.BreakEvent) =
        call { it.onBreakBlock(self, world, event) }

    fun onPlaceBlock(self: LivingEntity, world: Level, event: BlockEvent.EntityPlaceEvent) =
        call { it.onPlaceBlock(self, world, event) }

    fun onUpdate(self: LivingEntity, world: Level, event: LivingEvent.LivingUpdateEvent) =
        call { it.onUpdate(self, world, event) }

    fun onEntityInteract(self: LivingEntity, other: LivingEntity, world: Level, event: PlayerInteractEvent.EntityInteract) =
        call { it.onEntityInteract(self, other, world, event) }

    fun onEntityInteractSpecific(self: LivingEntity, other: LivingEntity, world: Level, event: PlayerInteractEvent.EntityInteractSpecific) =
        call { it.onEntityInteractSpecific(self, other, world, event) }

    @OnlyIn(Dist.CLIENT)
    fun onRenderHud(self: LivingEntity, world: Level, poses: PoseStack, ticks: Float, screenWidth: Int, screenHeight: Int) =
        call { it.onRenderHud(self, world, poses, ticks, screenWidth, screenHeight) }

    /**
     * Scripts run in the order of the collection. An exception from one script stops the scripts
     * after it and propagates to the caller.
     */
    private inline fun call(block: (MobVariantScript) -> Unit) = synchronized(scriptValues) { scriptValues.forEach(block) }

    /**
     * Computed once at construction; it is true if any script reports that it uses magic.
     */
    val usesMagic = synchronized(scriptValues) { scriptValues.any { it.usesMagic } }

    /**
     * The first script that returns a spell decides the result, and the method returns null when
     * no script offers one.
     */
    fun selectSpell(self: LivingEntity, other: LivingEntity, world: Level, random: Random): MagicSpell? = synchronized(scriptValues) {
        scriptValues.firstNotNullOfOrNull {
            it.selectSpell(self, other, world, random)
        }
    }


    fun hasAttribute(key: String): Boolean {
        return properties.containsKey(key)
    }

    /**
     * An empty map gives null, so toDef leaves that key out of the definition instead of writing
     * an empty object. Keys are replaced by the stat's name.
     */
    private fun export(map: Map<out EquipmentStat, Int>): Map<String, Int>? {
        if (map.isEmpty()) {
            return null
        }

        return map.mapKeys {
            it.key.name
        }
    }

    /**
     * False flags and empty collections become null, so they are omitted. RSMC slots and
     * lowercased hand slots are merged into one equipment map, which matches Def reading both
     * mappedEquipment and mappedHands from the same map.
     */
    override fun toDef(): PluginDef<*> {
        return Def(
            entities = this.entityTypes.map { it.registryName.toString() },
            weight = this.weight,
            wild = this.wild.takeIf { it },
            skillSet = this.export(this.skills),
            bonuses = this.export(this.bonuses),
            equipment = (this.equipment.mapKeys { it.key.name } + this.hands.mapKeys { it.key.name.lowercase(Locale.ROOT) }).mapValues { it.value.map { item -> WeightedItemStackDef(item.weight, item.item.toItemStackDef()) } },
            drops = this.drops.map { it.toDef() },
            properties = this.properties.takeIf { it.isNotEmpty()},
            combatStyles = this.combatStyles.takeIf { it.isNotEmpty() }?.map { it.name },
            shareLoot = this.shareLoot.takeIf { it },
            scripts = this.scripts.takeIf { it.isNotEmpty() }?.mapValues {
                it.value.toDef()
            },
            texture = this.textureString
        )
    }

    /**
     * The location comes from the SHA-1 of the texture string, so variants with identical strings
     * share one texture. The client texture manager is used, and null is returned when the variant
     * has no texture.
     */
    val texture: ResourceLocation?
        get() {
            val textureString = this.textureString ?: return null
            val textureManager = Minecraft.m_91087_().f_90987_

            val hash = Hashing.sha1().hashUnencodedChars(textureString).toString()
            val resourceLocation = ResourceLocation("rsmc", "mob_textures/${hash}")

            val texture = textureManager.m_174786_(resourceLocation, null)

            // A non-null lookup means an earlier call already registered a texture under this
            // hash, so nothing is decoded again.
            if (texture != null) {
                return resourceLocation
            }

            // On first use, the encoded string is registered as a Base64Texture under the hashed
            // location.
            textureManager.m_118495_(resourceLocation, Base64Texture(textureString, resourceLocation))

            return resourceLocation
        }

    /**
     * Every field is nullable. In process, null means the value is taken from the parent, or a
     * default is used when there is no parent.
     */
    class Def(
        val entities: List<String>?,
        val weight: Float?,
        val wild: Boolean?,
        val skillSet: Map<String, Int>?,
        val bonuses: Map<String, Int>?,
        val equipment: Map<String, List<WeightedItemStackDef>>?,
        val drops: List<DropPicker.Def>?,
        val texture: String?,
        val properties: Map<String, Any>?,
        val combatStyles: List<String>?,
        val shareLoot: Boolean?,
        val scripts: Map<String, ScriptDef>?
    ) : PluginDef<MobVariant> {
        /**
         * Unknown ids are dropped silently; an all-invalid list yields an empty list, not null, so
         * the parent is not used. The cast cannot check the entity class, so any known type is kept.
         */
        private val entityTypes: List<EntityType<out LivingEntity>>?
            get() {
                return entities?.mapNotNull {
                    ForgeRegistries.ENTITIES.getOrNull(ResourceLocation(it)) as? EntityType<out LivingEntity>
                }
            }

        /**
         * Unknown skill names are skipped. A present map whose names are all invalid gives an
         * empty map, which replaces the parent's skills instead of inheriting them.
         */
        private fun mappedSkills(): Map<SkillBase, Int>? {
            val skillSet = this.skillSet ?: return null

            val mapped = HashMap<SkillBase, Int>()

            skillSet.forEach { (skillName, value) ->
                mapped[Skills[skillName] ?: return@forEach] = value
            }

            return mapped
        }

        private fun mappedBonuses(): Map<EquipmentStat, Int>? {
            val bonuses = this.bonuses ?: return null

            val mapped = HashMap<EquipmentStat, Int>()
            bonuses.forEach { (statName, value) ->
                mapped[EquipmentStats[statName] ?: (Skills[statName] ?: return@forEach)] = value
            }

            return mapped
        }

        /**
         * Reads the same equipment map as mappedHands. Names are uppercased to match the enum, and
         * names that RSMCEquipmentSlot.valueOf rejects are skipped.
         */
        private fun mappedEquipment(): Map<RSMCEquipmentSlot, List<WeightedObject<ItemStack>>>? {
            val equipment = this.equipment ?: return null

            val mapped = HashMap<RSMCEquipmentSlot, List<WeightedObject<ItemStack>>>()

            equipment.forEach { (slotName, weightedItems) ->

                val rsmcSlot = try {
                    val slot = slotName.uppercase(Locale.ROOT)
                    RSMCEquipmentSlot.valueOf(slot)
                } catch (e: Throwable) {
                    return@forEach
                }

                // Entries whose weightedItemStack is null are left out of the slot's pool.
                mapped[rsmcSlot] = weightedItems.mapNotNull { it.weightedItemStack }
            }

            return mapped
        }

        /**
         * If the definition has any equipment map, the result is non-null even with no hand
         * entries. This means an equipment key replaces the parent's hands with an empty map.
         */
        private fun mappedHands(): Map<EquipmentSlot, List<WeightedObject<ItemStack>>>? {
            val equipment = this.equipment ?: return null

            val mapped = HashMap<EquipmentSlot, List<WeightedObject<ItemStack>>>()

            equipment.forEach { (slotName, weightedItems) ->

                val vanillaSlot = try {
                    val slot = slotName.lowercase(Locale.ROOT)
                    EquipmentSlot.m_20747_(slot)
                } catch (e: Throwable) {
                    return@forEach
                }

                // Non-hand vanilla slots are skipped here because mappedEquipment handles
                // armour-type names.
                if (vanillaSlot.m_20743_() != EquipmentSlot.Type.HAND) {
                    return@forEach
                }

                mapped[vanillaSlot] = weightedItems.mapNotNull { it.weightedItemStack }
            }

            return mapped
        }

        /**
         * Removes null-valued entries so the result can be typed with non-null values.
         */
        private fun <K, V : Any> Map<K, V?>.filterNotNullValues() = mapNotNull {
            if (it.value == null) {
                return@mapNotNull null
            }
            it.key to it.value!!
        }.toMap()

        /**
         * Null maps count as empty, and on a duplicate key the right-hand map wins.
         */
        private infix fun <K, V> Map<K, V>?.merge(that: Map<K, V>?) = (this ?: emptyMap()) + (that ?: emptyMap())

        override fun process(name: String, parent: MobVariant?, manager: PluginManager) {
            // Entity types are required: with none in this definition or in a parent, process
            // returns and nothing is registered.
            val entityTypes = this.entityTypes ?: parent?.entityTypes ?: return
            val wild = this.wild ?: parent?.wild ?: false
            val weight = this.weight ?: parent?.weight ?: 1.0f
            val skills = this.mappedSkills() ?: parent?.skills ?: emptyMap()
            val bonuses = this.mappedBonuses() ?: parent?.bonuses ?: emptyMap()
            val equipment = this.mappedEquipment() ?: parent?.equipment ?: emptyMap()
            val hands = this.mappedHands() ?: parent?.hands ?: emptyMap()
            // Drop entries that getDropPicker cannot resolve are left out.
            val drops = this.drops?.mapNotNull { it.getDropPicker(manager) } ?: parent?.drops ?: emptyList()
            // Unlike the other fields, scripts are merged rather than replaced. A child script
            // with the same key overrides the parent's, and keys that resolve to null are removed.
            val scripts = ((parent?.scripts merge this.scripts?.let { manager.resolve(it, MobVariantScript::class) })).filterNotNullValues()
            // Properties merge the same way, with child keys taking precedence over the parent's.
            val properties = ((parent?.properties merge this.properties)).filterNotNullValues()
            val texture = this.texture ?: parent?.textureString
            // Combat style names that CombatTypes cannot find are skipped.
            val combatStyles = this.combatStyles?.mapNotNull { CombatTypes.get(it) } ?: parent?.combatStyles ?: listOf()
            val shareLoot = this.shareLoot ?: parent?.shareLoot ?: false

            // The variant is stored under the name it was processed with, the same name that
            // toDef-based definitions are keyed by.
            MobVariants[name] = MobVariant(name, entityTypes, wild, weight, skills, bonuses, equipment, hands, drops, scripts, properties, combatStyles, shareLoot, texture)
        }
    }
}
