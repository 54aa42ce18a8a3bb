// Stand-in for Minecraft's EnchantmentHelper: reads enchantment levels off a stack's "Enchantments" list.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/**
 * Reads an enchantment's level from a stack. Unlike Minecraft, stored ids are compared as raw
 * strings without parsing, and levels are not capped at 255.
 */
public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.isEmpty()) return 0;
        String id = String.valueOf(enchantment.getRegistryName());
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.getCompound(i);
            if (id.equals(t.getString("id"))) return Math.max(0, t.getShort("lvl"));
        }
        return 0;
    }
}
