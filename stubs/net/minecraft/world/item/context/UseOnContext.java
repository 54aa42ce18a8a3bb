// Stand-in for Minecraft's UseOnContext: a use of an item on a block (who, which hand, where it was hit).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.f_19853_, player, hand, player.m_21120_(hand), hit); }
    protected UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player; this.hand = hand; this.hitResult = hit; this.level = level; this.itemStack = stack;
    }

    protected final BlockHitResult getHitResult() { return hitResult; }
    public BlockPos getClickedPos() { return hitResult.m_82425_(); }
    public BlockPos m_8083_() { return getClickedPos(); }
    public Direction getClickedFace() { return hitResult.m_82434_(); }
    public Direction m_43719_() { return getClickedFace(); }
    public Vec3 getClickLocation() { return hitResult.m_82450_(); }
    public Vec3 m_43720_() { return getClickLocation(); }
    public ItemStack getItemInHand() { return itemStack; }
    public ItemStack m_43722_() { return getItemInHand(); }
    public Player getPlayer() { return player; }
    public Player m_43723_() { return getPlayer(); }
    public InteractionHand getHand() { return hand; }
    public InteractionHand m_43724_() { return getHand(); }
    public Level getLevel() { return level; }
    public Level m_43725_() { return getLevel(); }
    /** The horizontal direction the player faces (north with no player). */
    public Direction getHorizontalDirection() { return player == null ? Direction.NORTH : player.m_6350_(); }
    public Direction m_8125_() { return getHorizontalDirection(); }
}
