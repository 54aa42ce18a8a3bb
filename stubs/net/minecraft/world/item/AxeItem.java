// Stand-in for Minecraft's AxeItem: a digging tool for the blocks tagged mineable_with_axe.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Unlike the game's axe, using this on a log strips nothing.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super((float) attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_AXE, properties);
    }
}
