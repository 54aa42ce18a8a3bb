// Stand-in for Minecraft's TieredItem: an item made of a tool tier, with the tier's durability.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;
    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.tier = tier;
    }
    public Tier getTier() { return tier; }
    public Tier m_43314_() { return getTier(); }
    @Override public int getEnchantmentValue() { return tier.m_6601_(); }
    @Override public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return tier.m_6282_().test(repair); }
}
