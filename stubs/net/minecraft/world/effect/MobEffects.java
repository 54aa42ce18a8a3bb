// Stand-in for Minecraft's MobEffects: the vanilla effects.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect MOVEMENT_SPEED = register("speed", MobEffectCategory.BENEFICIAL, 0x7CAFC6);
    public static final MobEffect MOVEMENT_SLOWDOWN = register("slowness", MobEffectCategory.HARMFUL, 0x5A6C81);
    public static final MobEffect DAMAGE_BOOST = register("strength", MobEffectCategory.BENEFICIAL, 0x932423);
    public static final MobEffect HEAL = register("instant_health", MobEffectCategory.BENEFICIAL, 0xF82423);
    public static final MobEffect HARM = register("instant_damage", MobEffectCategory.HARMFUL, 0x430A09);
    public static final MobEffect REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    public static final MobEffect DAMAGE_RESISTANCE = register("resistance", MobEffectCategory.BENEFICIAL, 0x99453A);
    public static final MobEffect FIRE_RESISTANCE = register("fire_resistance", MobEffectCategory.BENEFICIAL, 0xE49A3A);
    public static final MobEffect WATER_BREATHING = register("water_breathing", MobEffectCategory.BENEFICIAL, 0x2E5299);
    public static final MobEffect INVISIBILITY = register("invisibility", MobEffectCategory.BENEFICIAL, 0x7F8392);
    public static final MobEffect NIGHT_VISION = register("night_vision", MobEffectCategory.BENEFICIAL, 0x1F1FA1);
    public static final MobEffect POISON = register("poison", MobEffectCategory.HARMFUL, 0x4E9331);
    public static final MobEffect WITHER = register("wither", MobEffectCategory.HARMFUL, 0x352A27);

    /**
     * Only names the effect; unlike Minecraft, which registers each effect under its name, nothing
     * is added to any registry here.
     */
    private static MobEffect register(String name, MobEffectCategory category, int color) {
        MobEffect e = new MobEffect(category, color);
        e.setRegistryName(new ResourceLocation(name));
        return e;
    }
}
