package com.teltavel.rsmc.item

import com.teltavel.rsmc.event.skill.UsePotionEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.registries.ForgeRegistries

/**
 * A potion of [doses] doses, mixed from a liquid, a herb and an ingredient (stack tags "liquid",
 * "herb", "ingredient", "color"). Its effect is the PotionEffect named by the ingredient's id, with
 * the herb's level as static and the liquid's tier as dynamic potency. Drinking a dose leaves
 * [emptyItem] (the next smaller potion, or the empty vial). [showInTab] lists it in the creative
 * tabs it belongs to.
 */
class ItemPotion(properties: Properties, val doses: Int, private val emptyItem: Item, private val showInTab: Boolean) : Item(properties) {

    fun makePotion(liquid: ItemStack, herb: ItemStack, ingredient: ItemStack): ItemStack = stack {
        val tag = orCreateTag
        tag.putString(LIQUID, liquid.item.registryName.toString())
        tag.putString(HERB, herb.item.registryName.toString())
        tag.putString(INGREDIENT, ingredient.item.registryName.toString())
        val colors = listOf(liquid, herb, ingredient).mapNotNull { ItemColorDelegate.getColor(it.item) }
        // White when none of the three has a colour; otherwise the average of those that have one.
        tag.putInt(COLOR, if (colors.isEmpty()) 0xFFFFFF else mix(colors))
    }

    fun makePotion(liquid: Item, herb: Item, ingredient: Item) = makePotion(liquid.stack, herb.stack, ingredient.stack)

    override fun m_6787_(group: net.minecraft.world.item.CreativeModeTab, items: net.minecraft.core.NonNullList<ItemStack>) {
        // Potions without showInTab add nothing to any tab.
        if (showInTab) super.m_6787_(group, items)
    }

    override fun appendHoverText(stack: ItemStack, level: Level?, tooltip: MutableList<Component>, flag: TooltipFlag) {
        getEffect(stack)?.let { tooltip.add(it.effect.displayName) }
    }

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // A stack whose ingredient names no effect cannot be drunk.
        val instance = getEffect(stack) ?: return player.sendFailureMessage(stack, "info.potion.not_consumable", world)
        // The cooldown is started on both sides. Only the server applies the effect below.
        player.useEventCooldown<UsePotionEvent>("lastPotion") { UsePotionEvent(player, stack, instance, 20L) } ?: return stack.fail
        if (world.isClientSide) return stack.success
        val result = instance.onConsume(player, world)
        result.message?.let { player.sendMessage(it, net.minecraft.Util.NIL_UUID) }
        // Only a successful effect uses a dose. A failed one keeps the potion, but the cooldown
        // has already started.
        if (result.success) useDose(player, stack)
        return if (result.success) stack.success else stack.fail
    }

    override fun useOn(context: UseOnContext): InteractionResult {
        // Uses without a player pass.
        val player = context.player ?: return InteractionResult.PASS
        val stack = context.itemInHand
        val instance = getEffect(stack) ?: return InteractionResult.PASS
        // The client reports success; the server runs onUse and takes the dose.
        if (context.level.isClientSide) return InteractionResult.SUCCESS
        val result = instance.onUse(player, context.level, context.clickedPos)
        result.message?.let { player.sendMessage(it, net.minecraft.Util.NIL_UUID) }
        if (!result.success) return InteractionResult.FAIL
        useDose(player, stack)
        return InteractionResult.SUCCESS
    }

    /** One dose taken: one potion becomes [emptyItem], keeping the mix when that is a potion too; it goes in first, not into the hand slot the game empties. */
    private fun useDose(entity: LivingEntity, stack: ItemStack) {
        // Only a potion leftover gets the tag, so a vial stays plain. The copy keeps the two
        // stacks' tags separate.
        val left = ItemStack(emptyItem).also { if (emptyItem is ItemPotion) it.tag = stack.tag?.copy() }
        if (entity is Player) {
            val inv = PlayerInventoryManager(entity)
            inv.addItem(left)
            // With f_35937_ set the potion stays, but the leftover is still added.
            if (!entity.abilities.f_35937_) inv.consumeItem(stack, 1)
        } else {
            // Entities that are not players lose one potion and get no leftover.
            stack.shrink(1)
        }
    }

    companion object {
        const val LIQUID = "liquid"
        const val HERB = "herb"
        const val INGREDIENT = "ingredient"
        const val COLOR = "color"

        /**
         * Missing keys give null before any registry lookup.
         */
        private fun item(stack: ItemStack, key: String): Item? =
            stack.tag?.getString(key)?.takeIf { it.isNotEmpty() }?.let { ForgeRegistries.ITEMS.getValue(ResourceLocation(it)) }

        /** The effect of a potion stack; null when its ingredient names no PotionEffect. */
        fun getEffect(stack: ItemStack): PotionEffectInstance? {
            // No ingredient, or an ingredient without a PotionEffect, means no effect.
            val ingredient = item(stack, INGREDIENT) ?: return null
            val effect = PotionEffects[ingredient.registryName.toString()] ?: return null
            val herb = item(stack, HERB)?.let { h -> ItemLibrary.Herb.firstOrNull { it.clean == h } }
            val liquid = item(stack, LIQUID)?.let { l -> ItemLibrary.Fruit.firstOrNull { it.liquid == l } }
            // A missing or unknown herb gives static potency 0; a missing or unknown liquid gives
            // dynamic potency 1.0.
            return PotionEffectInstance(effect, herb?.level ?: 0, liquid?.tierValue ?: 1.0)
        }

        /**
         * Each channel is averaged on its own with integer division. Example: 0xFF0000 and
         * 0x0000FF give 0x7F007F.
         */
        private fun mix(colors: List<Int>): Int {
            val r = colors.sumOf { it shr 16 and 0xFF } / colors.size
            val g = colors.sumOf { it shr 8 and 0xFF } / colors.size
            val b = colors.sumOf { it and 0xFF } / colors.size
            return (r shl 16) or (g shl 8) or b
        }
    }
}
