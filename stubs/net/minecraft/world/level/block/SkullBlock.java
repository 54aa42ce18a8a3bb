// Stand-in for Minecraft's SkullBlock: a head block standing on the ground, and the skull types.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No rotation property, unlike Minecraft's.
 */
public class SkullBlock extends AbstractSkullBlock {
    public SkullBlock(Type type, BlockBehaviour.Properties properties) { super(type, properties); }

    public interface Type {}
    public enum Types implements Type { SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, DRAGON }
}
