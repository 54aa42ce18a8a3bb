// Stand-in for Minecraft's AbstractSkullBlock: a mob or player head block of some skull type.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class AbstractSkullBlock extends Block {
    private final SkullBlock.Type type;
    public AbstractSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) { super(properties); this.type = type; }
    /** getType */
    public SkullBlock.Type m_48754_() { return type; }
}
