// Stand-in for Minecraft's Tier: a tool material's uses, speed, damage bonus, mining level, enchantability and
// repair ingredient. Implementers use either name set, so each name delegates to the other.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * Overriding neither name of a pair recurses until StackOverflowError.
 */
public interface Tier {
    default int getUses() { return m_6609_(); }
    default int m_6609_() { return getUses(); }
    default float getSpeed() { return m_6624_(); }
    default float m_6624_() { return getSpeed(); }
    default float getAttackDamageBonus() { return m_6631_(); }
    default float m_6631_() { return getAttackDamageBonus(); }
    default int getLevel() { return m_6604_(); }
    default int m_6604_() { return getLevel(); }
    default int getEnchantmentValue() { return m_6601_(); }
    default int m_6601_() { return getEnchantmentValue(); }
    default Ingredient getRepairIngredient() { return m_6282_(); }
    default Ingredient m_6282_() { return getRepairIngredient(); }
}
