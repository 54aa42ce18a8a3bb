// Stand-in for Minecraft's SpawnEggItem: used on a block, spawns its entity type next to the clicked face.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Spawns the egg's mob on use against a block. Unlike Minecraft, getType ignores the stack's
 * EntityTag, clicking a spawner does not change its mob, and the clicked block is reused only when
 * it is air.
 */
public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int background, int highlight, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = background;
        this.highlightColor = highlight;
    }
    public EntityType<?> getType(net.minecraft.nbt.CompoundTag tag) { return getDefaultType(); }
    protected EntityType<?> getDefaultType() { return defaultType; }

    @Override public InteractionResult useOn(UseOnContext context) {
        Level level = context.m_43725_();
        if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        BlockPos pos = context.m_8083_();
        BlockPos at = level.m_8055_(pos).m_60795_() ? pos : pos.m_142300_(context.m_43719_());
        if (getType(stack.getTag()).m_20592_(server, stack, context.m_43723_(), at, MobSpawnType.SPAWN_EGG, true, false) != null) stack.shrink(1);
        return InteractionResult.CONSUME;
    }
}
