/*
 * Declares every entity type on a deferred register and keeps a list of mob entries for supplying
 * attributes later. mob and projectile both go through type, which builds an EntityType from a
 * factory, a category and a size. mob also appends its entry to mobs. register(bus) must run so
 * that the types get created and createAttributes, subscribed on the same bus, can put each mob's
 * attributes. The public getters call get(), so they only work after registration.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.barrows.EntityAhrim
import com.teltavel.rsmc.entity.mob.barrows.EntityDharok
import com.teltavel.rsmc.entity.mob.barrows.EntityGuthan
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.entity.mob.barrows.EntityTorag
import com.teltavel.rsmc.entity.mob.barrows.EntityVerac
import com.teltavel.rsmc.entity.mob.barrows.EntityWight
import com.teltavel.rsmc.entity.mob.misc.EntityDemon
import com.teltavel.rsmc.entity.mob.slayer.EntityAberrantSpectre
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalDemon
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalGuardian
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalLeech
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalWalker
import com.teltavel.rsmc.entity.mob.slayer.EntityGargoyle
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import com.teltavel.rsmc.entity.projectile.EntitySpell
import com.teltavel.rsmc.library.Library
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/** The mod's entity types: its mobs (with their attributes), projectiles and spells. */
object EntityLibrary : Library<EntityType<*>>() {
    private val ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "rsmc")
    /**
     * It is declared above the mob vals so that it already exists when their initialisers append
     * to it.
     */
    private val mobs = ArrayList<MobEntry<*>>()

    /** Attaches the entity types to the mod bus, and gives the mobs their attributes when asked. */
    fun register(bus: IEventBus) {
        ENTITIES.register(bus)
        // This subscribes this object's @SubscribeEvent method, createAttributes, on the same bus.
        bus.register(this)
    }

    @SubscribeEvent
    fun createAttributes(event: EntityAttributeCreationEvent) {
        // Each mob's AttributeCreator builds its attribute set. entityType.get() resolves the
        // registered type, so this works only after the deferred register has filled it.
        mobs.forEach { event.put(it.entityType.get(), it.attributes.createAttributes().build()) }
    }

    /** A mob's type and the attributes it is created with. */
    class MobEntry<T : Mob>(val entityType: RegistryObject<EntityType<T>>, internal val attributes: AttributeCreator)

    /**
     * The name is used both as the registry path and in build(name). For example, "gargoyle" with
     * MONSTER, 0.6 and 1.95 yields rsmc:gargoyle with a 0.6 by 1.95 box.
     */
    private fun <T : Entity> type(name: String, category: MobCategory, width: Float, height: Float, factory: (EntityType<T>, Level) -> T) =
        ENTITIES.register(name) {
            EntityType.Builder.of(EntityType.EntityFactory<T> { type, world -> factory(type, world) }, category)
                .sized(width, height).build(name)
        }

    /**
     * The box is 0.6 wide by 1.95 tall unless a size is given. The leech uses 0.6 by 0.6, and the
     * black demon uses 1.2 by 2.9.
     */
    private fun <T : Mob> mob(name: String, factory: (EntityType<T>, Level) -> T, attributes: AttributeCreator, width: Float = 0.6f, height: Float = 1.95f) =
        MobEntry(type(name, MobCategory.MONSTER, width, height, factory), attributes).also { mobs += it }

    /**
     * Every projectile type shares EntityProjectile, the MISC category and a 0.25 by 0.25 box;
     * they differ only by name.
     */
    private fun projectile(name: String) = type<EntityProjectile>(name, MobCategory.MISC, 0.25f, 0.25f) { type, world -> EntityProjectile(type, world) }

    /**
     * These six share EntityWight as their AttributeCreator, while each mob below passes its own
     * class.
     */
    val ahrim = mob("ahrim", ::EntityAhrim, EntityWight)
    val dharok = mob("dharok", ::EntityDharok, EntityWight)
    val guthan = mob("guthan", ::EntityGuthan, EntityWight)
    val karil = mob("karil", ::EntityKaril, EntityWight)
    val torag = mob("torag", ::EntityTorag, EntityWight)
    val verac = mob("verac", ::EntityVerac, EntityWight)

    val gargoyle = mob("gargoyle", ::EntityGargoyle, EntityGargoyle)
    val aberrantSpectre = mob("aberrant_spectre", ::EntityAberrantSpectre, EntityAberrantSpectre)
    val abyssalDemon = mob("abyssal_demon", ::EntityAbyssalDemon, EntityAbyssalDemon)
    val abyssalGuardian = mob("abyssal_guardian", ::EntityAbyssalGuardian, EntityAbyssalGuardian)
    val abyssalLeech = mob("abyssal_leech", ::EntityAbyssalLeech, EntityAbyssalLeech, 0.6f, 0.6f)
    val abyssalWalker = mob("abyssal_walker", ::EntityAbyssalWalker, EntityAbyssalWalker)
    val blackDemon = mob("black_demon", ::EntityDemon, EntityDemon, 1.2f, 2.9f)

    /**
     * These stay private, so callers go through the getters below.
     */
    private val arrowType = projectile("arrow")
    private val boltType = projectile("bolt")
    private val knifeType = projectile("knife")
    private val dartType = projectile("dart")
    private val javelinType = projectile("javelin")
    /**
     * Spells use EntitySpell and a larger 0.5 by 0.5 box.
     */
    private val spellType = type<EntitySpell>("spell", MobCategory.MISC, 0.5f, 0.5f) { type, world -> EntitySpell(type, world) }

    /**
     * Each read calls get(), which needs the registry entry to be filled already. ProjectileType
     * reaches these getters through its lambdas.
     */
    val arrow: EntityType<EntityProjectile> get() = arrowType.get()
    val bolt: EntityType<EntityProjectile> get() = boltType.get()
    val knife: EntityType<EntityProjectile> get() = knifeType.get()
    val dart: EntityType<EntityProjectile> get() = dartType.get()
    val javelin: EntityType<EntityProjectile> get() = javelinType.get()
    val spell: EntityType<EntitySpell> get() = spellType.get()
}
