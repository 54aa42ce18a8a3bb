// Stand-in for Minecraft's DamageSource: what dealt damage (a name, the entities behind it, and its kind).
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    /**
     * In the game inFire also bypasses armor; here it is only marked as fire, so armor applies.
     */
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
    public static DamageSource playerAttack(Player player) { return new EntityDamageSource("player", player); }
    public static DamageSource m_19344_(Player player) { return playerAttack(player); }

    /** The entity that caused it (the owner of a projectile). */
    public Entity getEntity() { return null; }
    public Entity m_7639_() { return getEntity(); }
    /** The entity that hit (the projectile itself). */
    public Entity getDirectEntity() { return m_7639_(); }

    public boolean isBypassArmor() { return bypassArmor; }
    public boolean m_19376_() { return isBypassArmor(); }
    /**
     * Only sets the flag here; in the game it also zeroes the exhaustion the hit causes.
     */
    public DamageSource bypassArmor() { bypassArmor = true; return this; }
    public DamageSource m_19380_() { return bypassArmor(); }
    public boolean isBypassInvul() { return bypassInvul; }
    public boolean m_19378_() { return isBypassInvul(); }
    public DamageSource bypassInvul() { bypassInvul = true; return this; }
    public DamageSource m_19381_() { return bypassInvul(); }
    public DamageSource setIsFire() { isFireSource = true; return this; }
    public DamageSource m_19383_() { return setIsFire(); }
    public DamageSource setMagic() { isMagic = true; return this; }
    public DamageSource m_19389_() { return setMagic(); }

    @Override public String toString() { return "DamageSource (" + f_19326_ + ")"; }
}
