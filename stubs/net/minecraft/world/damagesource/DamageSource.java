// Stand-in for Minecraft's DamageSource: what dealt damage (a name, the entities behind it, and its kind).
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19305_ = new DamageSource("inFire").m_19383_();
    public static final DamageSource IN_FIRE = f_19305_;
    public static final DamageSource f_19312_ = new DamageSource("drown").m_19380_();
    public static final DamageSource DROWN = f_19312_;
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().m_19381_();
    public static final DamageSource OUT_OF_WORLD = f_19317_;
    public static final DamageSource f_19318_ = new DamageSource("generic").m_19380_();
    public static final DamageSource GENERIC = f_19318_;
    public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_().m_19389_();
    public static final DamageSource MAGIC = f_19319_;
    public static final DamageSource f_19320_ = new DamageSource("wither").m_19380_();
    public static final DamageSource WITHER = f_19320_;

    /** The damage's name (msgId). */
    public final String f_19326_;
    private boolean bypassArmor, bypassInvul, bypassMagic, isFireSource, isProjectile, isMagic, isExplosion;

    public DamageSource(String msgId) { this.f_19326_ = msgId; }

    public static DamageSource mobAttack(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource m_19370_(LivingEntity mob) { return mobAttack(mob); }
    public static DamageSource indirectMobAttack(Entity direct, LivingEntity owner) { return new IndirectEntityDamageSource("mob", direct, owner); }
    public static DamageSource playerAttack(Player player) { return new EntityDamageSource("player", player); }
    public static DamageSource m_19344_(Player player) { return playerAttack(player); }
    public static DamageSource thrown(Entity direct, Entity owner) { return new IndirectEntityDamageSource("thrown", direct, owner).m_19366_(); }
    public static DamageSource indirectMagic(Entity direct, Entity owner) { return new IndirectEntityDamageSource("indirectMagic", direct, owner).m_19380_().m_19389_(); }
    public static DamageSource m_19367_(Entity direct, Entity owner) { return indirectMagic(direct, owner); }

    public String getMsgId() { return f_19326_; }
    public String m_19385_() { return getMsgId(); }
    /** The entity that caused it (the owner of a projectile). */
    public Entity getEntity() { return null; }
    public Entity m_7639_() { return getEntity(); }
    /** The entity that hit (the projectile itself). */
    public Entity getDirectEntity() { return m_7639_(); }
    public Entity m_7640_() { return getDirectEntity(); }

    public boolean isBypassArmor() { return bypassArmor; }
    public boolean m_19376_() { return isBypassArmor(); }
    public DamageSource bypassArmor() { bypassArmor = true; return this; }
    public DamageSource m_19380_() { return bypassArmor(); }
    public boolean isBypassInvul() { return bypassInvul; }
    public boolean m_19378_() { return isBypassInvul(); }
    public DamageSource bypassInvul() { bypassInvul = true; return this; }
    public DamageSource m_19381_() { return bypassInvul(); }
    public boolean isBypassMagic() { return bypassMagic; }
    public DamageSource bypassMagic() { bypassMagic = true; return this; }
    public boolean isFire() { return isFireSource; }
    public DamageSource setIsFire() { isFireSource = true; return this; }
    public DamageSource m_19383_() { return setIsFire(); }
    public boolean isProjectile() { return isProjectile; }
    public boolean m_19360_() { return isProjectile(); }
    public DamageSource setProjectile() { isProjectile = true; return this; }
    public DamageSource m_19366_() { return setProjectile(); }
    public boolean isMagic() { return isMagic; }
    public boolean m_19387_() { return isMagic(); }
    public DamageSource setMagic() { isMagic = true; return this; }
    public DamageSource m_19389_() { return setMagic(); }
    public boolean isExplosion() { return isExplosion; }
    public DamageSource setExplosion() { isExplosion = true; return this; }
    public boolean isCreativePlayer() { return m_7639_() instanceof Player p && p.m_150110_().f_35937_; }
    public boolean m_19390_() { return isCreativePlayer(); }

    /** "death.attack.<name>" with the victim's name. */
    public Component getLocalizedDeathMessage(LivingEntity victim) { return new TranslatableComponent("death.attack." + f_19326_, victim.m_5446_()); }
    public Component m_6157_(LivingEntity victim) { return getLocalizedDeathMessage(victim); }
    @Override public String toString() { return "DamageSource (" + f_19326_ + ")"; }
}
