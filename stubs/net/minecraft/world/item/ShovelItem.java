// Stand-in for Minecraft's ShovelItem: a digging tool for the blocks tagged mineable_with_shovel.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Unlike Minecraft, it makes no paths.
 */
public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super((float) attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_SHOVEL, properties);
    }
}
