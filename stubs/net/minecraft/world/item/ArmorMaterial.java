// Stand-in for Minecraft's ArmorMaterial: an armour material's durability, defence and the rest. Implementers use
// either name set, so each name delegates to the other.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
    default int getDurabilityForSlot(EquipmentSlot slot) { return m_7366_(slot); }
    default int m_7366_(EquipmentSlot slot) { return getDurabilityForSlot(slot); }
    default int getDefenseForSlot(EquipmentSlot slot) { return m_7365_(slot); }
    default int m_7365_(EquipmentSlot slot) { return getDefenseForSlot(slot); }
    default float getToughness() { return m_6651_(); }
    default float m_6651_() { return getToughness(); }
}
