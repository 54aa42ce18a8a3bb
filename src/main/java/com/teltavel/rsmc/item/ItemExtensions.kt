package com.teltavel.rsmc.item

import com.teltavel.rsmc.ItemTargetMap
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.item.itemhandlers.burial.BurialHandler
import com.teltavel.rsmc.item.itemhandlers.firemaking.FiremakingData
import com.teltavel.rsmc.item.itemhandlers.pickup.PickupHandler
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.ToolRequirements
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.registries.ForgeRegistries

// ---- stacks ----

/** A new stack of one of this item. */
@get:JvmName("stackOf")
val ItemLike.stack: ItemStack get() = ItemStack(this)

fun ItemLike.getStack(): ItemStack = ItemStack(this)

/**
 * The JvmName keeps this apart from the ItemLike.getStack extension, which compiles to the same
 * static signature.
 */
@JvmName("getStackOf")
fun getStack(item: ItemLike): ItemStack = ItemStack(item)

fun ItemLike.stack(size: Int): ItemStack = ItemStack(this, size)

/**
 * The JvmName keeps this apart from the ItemLike.stack(size) extension, which has the same JVM
 * parameters.
 */
@JvmName("stackOf")
fun stack(item: ItemLike, size: Int): ItemStack = ItemStack(item, size)

/** A new stack of one, after [action] ran on it. */
fun ItemLike.stack(action: ItemStack.() -> Unit): ItemStack = ItemStack(this).apply(action)

/** [count] items split into stacks of at most the item's stack size; empty for a count of 0 or less. */
fun ItemLike.getStacks(count: Int): List<ItemStack> {
    // coerceAtLeast(1) keeps the loop finite even if a stack size of 0 came back.
    val max = ItemStack(this).maxStackSize.coerceAtLeast(1)
    val list = ArrayList<ItemStack>()
    var left = count
    // Example: 130 of an item stacking to 64 gives stacks of 64, 64 and 2.
    while (left > 0) {
        val n = minOf(left, max)
        list += ItemStack(this, n)
        left -= n
    }
    return list
}

/**
 * Renamed for the same JVM signature clash as getStackOf.
 */
@JvmName("getStacksOf")
fun getStacks(item: ItemLike, count: Int): List<ItemStack> = item.getStacks(count)

/** [count] copies of this stack (tag kept), split by its max stack size. */
fun ItemStack.getStacks(count: Int): List<ItemStack> {
    // The loop is split the same way as for an ItemLike, with the limit read from this stack.
    val max = maxStackSize.coerceAtLeast(1)
    val list = ArrayList<ItemStack>()
    var left = count
    while (left > 0) {
        val n = minOf(left, max)
        // Each piece is its own copy, so changing one leaves the others and the source stack as
        // they were.
        list += copy().also { it.count = n }
        left -= n
    }
    return list
}

/** A pile item: stacks to Int.MAX_VALUE - 1 in the given tab. */
fun pile(tab: net.minecraft.world.item.CreativeModeTab): Item = pile(tab) { Item(it) }

fun <T : Item> pile(tab: net.minecraft.world.item.CreativeModeTab, constructor: (Item.Properties) -> T): T =
    constructor(Item.Properties().tab(tab).stacksTo(Int.MAX_VALUE - 1).setNoRepair())

/**
 * Renamed because it compiles to the same static signature as pile(tab).
 */
@JvmName("pileOf")
fun net.minecraft.world.item.CreativeModeTab.pile(): Item = pile(this)

val ItemStack.success: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.success(this)
val ItemStack.fail: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.fail(this)

/** Sends the translated message [key] (on the server side only when a level is given). */
fun Player.sendMessage(key: String, world: Level? = null) {
    // With no level the message is always sent. With a level it is sent only on the server, so a
    // use run on both sides sends it once.
    if (world?.isClientSide != true) sendMessage(TranslatableComponent(key), net.minecraft.Util.NIL_UUID)
}

/** Sends [key] and fails the use of [stack]. */
fun Player.sendFailureMessage(stack: ItemStack, key: String, world: Level? = null): InteractionResultHolder<ItemStack> {
    sendMessage(key, world)
    return stack.fail
}

/**
 * Renamed because it compiles to the same signature as the Player extension.
 */
@JvmName("sendFailureMessageTo")
fun sendFailureMessage(player: Player, stack: ItemStack, key: String, world: Level?) =
    player.sendFailureMessage(stack, key, world)

/**
 * Builds the event, and returns it only when its cooldown under [key] has run out, no listener
 * cancelled it, and the cooldown was started; otherwise null.
 */
inline fun <reified E> LivingEntity.useEventCooldown(key: String, block: () -> E): E? where E : Event, E : EventWithCooldown {
    val event = block()
    // The event is posted before the cooldown is looked at, so a cancelled use returns null
    // without touching the cooldown.
    if (event.post()) return null
    if (useCooldown(key, event.cooldown)) return null
    return event
}

// ---- per-item data ----

/** Health restored when eaten; null for items that are not food. */
var Item.healing: Float? by ItemTargetMap()

var Item.pickupHandler: PickupHandler? by ItemTargetMap()

/**
 * Private, so it is written only through setBurialHandler.
 */
private var Item.burial: BurialHandler? by ItemTargetMap()

fun Item.setBurialHandler(handler: BurialHandler?) {
    burial = handler
}

/** Resources a full repair of this item takes (artisan repair). */
var Item.requiredResources: Int? by ItemTargetMap()

/**
 * Named apart on the JVM from the setter of the requiredResources property.
 */
@JvmName("setRequiredResourcesCount")
fun Item.setRequiredResources(count: Int) {
    requiredResources = count
}

/**
 * One set shared by the whole process. Adding an item twice changes nothing, and removing an
 * absent item does nothing.
 */
private val alwaysValidInAmmoSlot = HashSet<Item>()

/** Lets the item go into the ammo slot whatever its type. */
fun setAlwaysValidInAmmoSlot(item: Item, valid: Boolean) {
    if (valid) alwaysValidInAmmoSlot += item else alwaysValidInAmmoSlot -= item
}

fun Item.isAlwaysValidInAmmoSlot() = this in alwaysValidInAmmoSlot

private val firemakingData = HashMap<Block, FiremakingData>()

var Block.firemaking: FiremakingData?
    get() = firemakingData[this]
    set(value) {
        // Setting null removes the entry, so a null read always means the block has no firemaking
        // data.
        if (value == null) firemakingData.remove(this) else firemakingData[this] = value
    }

/**
 * Looked up by the block's item form, so blocks that share an item share the requirement.
 */
val Block.breakRequirement: SkillRequirements? get() = BreakRequirements[asItem()]

/**
 * Renamed because the breakRequirement getter compiles to the same static signature.
 */
@JvmName("getBreakRequirementOf")
fun getBreakRequirement(block: Block): SkillRequirements? = block.breakRequirement

fun Item.getToolRequirement(): SkillRequirements? = ToolRequirements[this]

// ---- stack data ----

private const val UNBREAKABLE = "Unbreakable"

/** A stack of this item that takes no damage. */
fun ItemLike.getUnbreakable(): ItemStack = stack { setUnbreakable(true) }

fun ItemStack.setUnbreakable(value: Boolean) {
    // Clearing never creates a tag; setting creates one when needed.
    if (value) orCreateTag.putBoolean(UNBREAKABLE, true) else tag?.remove(UNBREAKABLE)
}

/**
 * A stack with no tag, or without the key, reads as breakable.
 */
fun ItemStack.isUnbreakable() = tag?.getBoolean(UNBREAKABLE) == true

fun ItemStack.setCharm(charm: Charm?) {
    // The charm is stored by name. Null removes the key rather than writing an empty value.
    if (charm == null) tag?.remove("charm") else orCreateTag.putString("charm", charm.name)
}

/**
 * A stack without a "charm" key gives null without any lookup.
 */
fun ItemStack.getCharm(): Charm? = tag?.takeIf { it.contains("charm") }?.let { com.teltavel.rsmc.attempt { Charms[it.getString("charm")] } }

/**
 * Ids are kept as strings and resolved through the item registry on every read.
 */
private fun ItemStack.getItemTag(key: String): Item? = tag?.takeIf { it.contains(key) }
    ?.let { ForgeRegistries.ITEMS.getValue(ResourceLocation(it.getString(key))) }

/** The decorations put on a decoratable item: an item whose colour paints it. */
fun ItemStack.getPaint(): Item? = getItemTag("paint")
fun ItemStack.getTrim(): Item? = getItemTag("trim")
fun ItemStack.getCrest(): Item? = getItemTag("crest")

/** Older stacks kept their decorations in one "decoration" compound; they move to the top level. */
fun migrateDecorationTags(tag: CompoundTag) {
    // Tags without the old compound are left untouched, so running this twice is harmless.
    if (!tag.contains("decoration")) return
    val old = tag.getCompound("decoration")
    // A value already at the top level wins over the old one.
    for (key in listOf("paint", "trim", "crest")) if (old.contains(key) && !tag.contains(key)) tag.putString(key, old.getString(key))
    // The old compound is removed even when no key moved.
    tag.remove("decoration")
}

/** The colour an item gives as a decoration: its tint on layer 0. */
fun Item.getColor(): Int? = com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate.getColor(this)

/** What a stack is to herblore: a clean herb's kit, a liquid, or a potion ingredient; null otherwise. */
fun ItemStack.getHerb() = ItemLibrary.Herb.firstOrNull { item == it.clean || item == it.harvest }
fun ItemStack.getLiquid() = ItemLibrary.Fruit.firstOrNull { item == it.liquid }?.liquid
    ?: ItemLibrary.item_liquid_water.get().takeIf { item == it }
fun ItemStack.getIngredient(): Item? = item.takeIf { i ->
    ItemLibrary.Fruit.any { it.harvest == i } || ItemLibrary.Berry.any { it.harvest == i } || ItemLibrary.Crop.any { it.harvest == i }
}

/** The wood a staff stack is made of ("wood" tag). */
fun ItemStack.getStaffWood(): WoodItemKit? =
    tag?.takeIf { it.contains("wood") }?.getString("wood")?.let { name -> ItemLibrary.Wood.firstOrNull { it.materialName == name } }

/** The generic item a stack shows ("generic" tag), for the generic item model. */
fun ItemStack.getGenericItem(): GenericItem? =
    tag?.takeIf { it.contains("generic") }?.let { GenericItem(ResourceLocation(it.getString("generic"))) }

/** A model chosen by name: `<ns>:item/<path>`. */
class GenericItem(val resourceLocation: ResourceLocation) {
    /**
     * Example: rsmc:sword gives the model location rsmc:item/sword.
     */
    val modelLocation = ResourceLocation(resourceLocation.namespace, "item/${resourceLocation.path}")
}

/**
 * The cast holds because toJson always turns a CompoundTag into a JsonObject. An item with no
 * registry name gives a null id.
 */
fun ItemStack.toItemStackDef(): ItemStackDef =
    ItemStackDef(null, item.registryName?.toString(), count, tag?.let { toJson(it) as com.google.gson.JsonObject })

/** NBT as JSON, in the form ItemStackDef's tag is parsed back from. */
private fun toJson(tag: net.minecraft.nbt.Tag): com.google.gson.JsonElement = when (tag) {
    is CompoundTag -> com.google.gson.JsonObject().also { o -> tag.m_128431_().forEach { o.add(it, toJson(tag.m_128423_(it)!!)) } }
    is net.minecraft.nbt.ListTag -> com.google.gson.JsonArray().also { a -> tag.forEach { a.add(toJson(it)) } }
    is net.minecraft.nbt.NumericTag -> com.google.gson.JsonPrimitive(tag.m_8103_())
    else -> com.google.gson.JsonPrimitive(tag.m_7916_())
}

/**
 * Renamed because it compiles to the same static signature as the extension.
 */
@JvmName("toItemStackDefOf")
fun toItemStackDef(stack: ItemStack) = stack.toItemStackDef()

/** Fraction of its durability a stack has lost, 0.0 when it cannot be damaged. */
fun getDamagePercent(stack: ItemStack): Double =
    if (stack.isDamageableItem && stack.maxDamage > 0) stack.damageValue.toDouble() / stack.maxDamage else 0.0

/** Takes [amount] durability from a damageable stack (breaking it at its end), or [amount] items otherwise. */
fun damageOrReduce(stack: ItemStack, amount: Int, player: Player) {
    if (stack.isDamageableItem) {
        // When f_35937_ is set, damageable stacks take no damage, but non-damageable stacks below
        // still shrink.
        if (player.abilities.f_35937_) return
        val damage = stack.damageValue + amount
        // Reaching maxDamage removes one item instead of storing the damage. Example: 58 of 60
        // plus 3 gives 61, so one item goes.
        if (damage >= stack.maxDamage) stack.shrink(1) else stack.damageValue = damage
    } else {
        // Removes amount items, whatever the player's abilities.
        stack.shrink(amount)
    }
}
