/*
 * Tooltip part that shows item stacks in a grid. Only size sets the width and height it reports,
 * measured in 18-pixel cells. render places the stack at (column, row) at x + 18·column + 1, y +
 * 18·row + 1, and skips empty stacks.
 */
package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/** A grid of item stacks, rows top to bottom, size.columns by size.rows cells of 18 pixels. */
class TooltipItemStacks(private val rows: List<List<ItemStack>>, private val size: Size) : TooltipItem {
    /**
     * A Size of 5 columns by 2 rows reports 90 by 36 pixels; single on three stacks reports 54 by
     * 18.
     */
    override fun getWidth() = size.columns * CELL

    override fun getHeight() = size.rows * CELL

    override fun render(poses: PoseStack, x: Int, y: Int, textColor: Int) {
        val renderer = Minecraft.m_91087_().m_91291_()
        rows.forEachIndexed { row, stacks ->
            stacks.forEachIndexed { column, stack ->
                if (!stack.m_41619_()) {
                    renderer.m_115123_(stack, x + column * CELL + 1, y + row * CELL + 1)
                    renderer.m_115169_(getFont(), stack, x + column * CELL + 1, y + row * CELL + 1)
                }
            }
        }
    }

    companion object {
        private const val CELL = 18

        /** The stacks in one row. */
        fun single(stacks: List<ItemStack>) = TooltipItemStacks(listOf(stacks), Size(stacks.size, 1))
    }
}
