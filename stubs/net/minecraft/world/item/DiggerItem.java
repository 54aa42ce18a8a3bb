// Stand-in for Minecraft's DiggerItem: a tool that mines the blocks of its tag at its tier's speed; using it to hit
// or mine wears it.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.TierSortingRegistry;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;
    protected final float speed;
    private final float attackDamageBaseline;
    private final float attackSpeed;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Item.Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
        this.speed = tier.m_6624_();
        this.attackDamageBaseline = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }
    @Override public float getDestroySpeed(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? speed : 1.0F; }
    @Override public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
    @Override public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Unlike Minecraft, which skips the wear when the mined block's destroy speed is zero,
        // this stub wears the tool by 1 for every block mined on the server.
        if (!level.f_46443_) stack.m_41622_(1, miner, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
    @Override public boolean isCorrectToolForDrops(BlockState state) { return state.m_204336_(blocks) && TierSortingRegistry.isCorrectTierForDrops(getTier(), state); }
}
