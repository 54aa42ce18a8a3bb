// Stand-in for Minecraft's FoodProperties: what eating an item gives.
package net.minecraft.world.item;

public class FoodProperties {
    private final int nutrition;
    private final float saturation;
    private final boolean canAlwaysEat, fastFood;
    private FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, boolean fastFood) {
        this.nutrition = nutrition; this.saturation = saturation; this.canAlwaysEat = canAlwaysEat; this.fastFood = fastFood;
    }
    public int getNutrition() { return nutrition; }
    public float getSaturationModifier() { return saturation; }
    public boolean canAlwaysEat() { return canAlwaysEat; }
    public boolean isFastFood() { return fastFood; }

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean canAlwaysEat, fastFood;
        public Builder nutrition(int n) { nutrition = n; return this; }
        public Builder saturationMod(float s) { saturation = s; return this; }
        /**
         * Unlike Minecraft's builder, this one has no way to set canAlwaysEat or fastFood, so both
         * stay false.
         */
        public FoodProperties build() { return new FoodProperties(nutrition, saturation, canAlwaysEat, fastFood); }
    }
}
