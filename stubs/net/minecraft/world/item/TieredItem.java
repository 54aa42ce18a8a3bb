// Stand-in for Minecraft's TieredItem: an item made of a tool tier, with the tier's durability.
package net.minecraft.world.item;

/**
 * Tier sets no enchantability or repair item, unlike Minecraft.
 */
public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.tier = tier;
    }
    public Tier getTier() { return tier; }
}
