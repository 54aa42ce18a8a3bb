// Stand-in for Minecraft's BlockPlaceContext: where a block item would place its block — the clicked block when it
// can be replaced, otherwise the block next to the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Picks where a block item places its block. Unlike Minecraft, which asks the clicked block
 * whether it can be replaced, this stub counts only air as replaceable, both for the clicked block
 * and in canPlace.
 */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.getHitResult());
    }
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) { this(player.f_19853_, player, hand, stack, hit); }
    protected BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        this.relativePos = hit.m_82425_().m_142300_(hit.m_82434_());
        this.replaceClicked = level.m_8055_(hit.m_82425_()).m_60795_();
    }

    @Override public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : relativePos; }
    public boolean canPlace() { return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60795_(); }
    public boolean m_7059_() { return canPlace(); }
}
