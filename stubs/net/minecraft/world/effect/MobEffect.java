// Stand-in for Minecraft's MobEffect: a kind of status effect, registered by name; its tick does what the kind does.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MobEffect extends ForgeRegistryEntry<MobEffect> {
    private final MobEffectCategory category;
    private final int color;
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    /** Regeneration heals, poison and wither hurt, instant health heals; other kinds only last. */
    public void applyEffectTick(LivingEntity entity, int amplifier) {
        // Unlike Minecraft, undead are not reversed here: instant health always heals and instant
        // damage always hurts.
        if (this == MobEffects.REGENERATION) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F); }
        else if (this == MobEffects.POISON) { if (entity.m_21223_() > 1.0F) entity.m_6469_(DamageSource.f_19319_, 1.0F); }
        else if (this == MobEffects.WITHER) entity.m_6469_(DamageSource.f_19320_, 1.0F);
        else if (this == MobEffects.HEAL) entity.m_5634_(Math.max(4 << amplifier, 0));
        else if (this == MobEffects.HARM) entity.m_6469_(DamageSource.f_19319_, 6 << amplifier);
    }
    public void m_6742_(LivingEntity entity, int amplifier) { applyEffectTick(entity, amplifier); }
    /** Whether the tick should act at this remaining duration. */
    public boolean isDurationEffectTick(int duration, int amplifier) {
        int k;
        if (this == MobEffects.REGENERATION) k = 50 >> amplifier;
        else if (this == MobEffects.POISON) k = 25 >> amplifier;
        else if (this == MobEffects.WITHER) k = 40 >> amplifier;
        else return this == MobEffects.HEAL || this == MobEffects.HARM ? duration >= 1 : false;
        return k <= 0 || duration % k == 0;
    }
    public boolean m_6584_(int duration, int amplifier) { return isDurationEffectTick(duration, amplifier); }
    public String getDescriptionId() { ResourceLocation id = getRegistryName(); return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath(); }
}
