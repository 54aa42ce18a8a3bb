// Stand-in for Minecraft's BlockTags: the block tags the tools use (which blocks each tool mines quickly).
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /**
     * Nothing is added to these tags, so they stay empty here.
     */
    public static final TagKey<Block> MINEABLE_WITH_AXE = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("mineable/axe"));
    public static final TagKey<Block> MINEABLE_WITH_HOE = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("mineable/hoe"));
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation("mineable/shovel"));
}
