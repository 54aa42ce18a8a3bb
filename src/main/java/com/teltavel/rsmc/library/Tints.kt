package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.SimpleBlockColor
import com.teltavel.rsmc.library.item.colors.SimpleItemColor
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The tints and render types given to the mod's items and blocks as they are built; the client
 * set-up hands them to the game (register this object on the mod bus, client only).
 */
object Tints {
    /**
     * Insertion order is kept, so colour handlers are registered in the order the items were
     * tinted.
     */
    val items = LinkedHashMap<Item, ItemColorDelegate>()
    val blocks = LinkedHashMap<Block, BlockColorDelegate>()
    /**
     * Suppliers, since render types are only read when registerRenderTypes runs.
     */
    internal val renderTypes = LinkedHashMap<Block, () -> RenderType>()

    /** The colour of a layer of a stack, through its item's or block's tint; null when untinted. */
    fun getColor(stack: ItemStack, layer: Int): Int? {
        val item = stack.m_41720_()
        // An item's own tint wins over its block's.
        items[item]?.let { return it.getColor(stack, layer) }
        // For a block item with no tint of its own, the block's delegate colours the stack; any
        // other item gives null.
        return (item as? net.minecraft.world.item.BlockItem)?.m_40614_()?.let { blocks[it] }?.getColor(stack, layer)
    }

    @SubscribeEvent
    fun blockColors(event: ColorHandlerEvent.Block) {
        blocks.forEach { (block, delegate) ->
            event.blockColors.m_92589_({ state, world, pos, layer -> delegate.getColor(state, world, pos, layer) }, block)
        }
    }

    @SubscribeEvent
    fun itemColors(event: ColorHandlerEvent.Item) {
        items.forEach { (item, delegate) ->
            event.itemColors.m_92689_({ stack, layer -> delegate.getColor(stack, layer) }, item)
        }
        // Block items also get colour handlers from the block's delegate, so a held block is
        // tinted like a placed one.
        blocks.forEach { (block, delegate) ->
            event.itemColors.m_92689_({ stack, layer -> delegate.getColor(stack, layer) }, block)
        }
    }
}

/**
 * Returns the item itself so it can be chained where the item is built; tinting again replaces the
 * earlier delegate.
 */
fun <T : Item> T.tint(colorDelegate: ItemColorDelegate): T = also { Tints.items[it] = colorDelegate }

fun <T : Item> T.tint(vararg colors: Int): T = tint(colorDelegate = SimpleItemColor(colors))

@JvmName("tintArray")
fun <T : Item> T.tint(colors: IntArray): T = tint(colorDelegate = SimpleItemColor(colors))

@JvmName("tintItem")
fun <T : Item> tint(item: T, vararg colors: Int): T = item.tint(*colors)

fun <T : Block> T.tint(delegate: BlockColorDelegate): T = also { Tints.blocks[it] = delegate }

fun <T : Block> T.tint(vararg colors: Int): T = tint(SimpleBlockColor(colors))

@JvmName("tintBlock")
fun <T : Block> tint(block: T, vararg colors: Int): T = block.tint(*colors)

/** Sets the layer the block is drawn in; applied by [registerRenderTypes]. */
fun <T : Block> T.renderType(type: () -> RenderType): T = also { Tints.renderTypes[it] = type }

/**
 * Each supplier is called once, here; blocks tinted after this call get no render type.
 */
fun registerRenderTypes() = Tints.renderTypes.forEach { (block, type) -> ItemBlockRenderTypes.setRenderLayer(block, type()) }
