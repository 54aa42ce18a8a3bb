// Stand-in for Minecraft's FoodData: a player's food level and saturation.
package net.minecraft.world.food;

import net.minecraft.world.item.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft's FoodData, there is no exhaustion or tick here, so food never drains.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    public void eat(int food, float saturation) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturation * 2.0F, foodLevel);
    }
    public void eat(Item item, ItemStack stack) {
        FoodProperties p = item.getFoodProperties();
        if (p != null) eat(p.getNutrition(), p.getSaturationModifier());
    }
    public boolean needsFood() { return foodLevel < 20; }
}
