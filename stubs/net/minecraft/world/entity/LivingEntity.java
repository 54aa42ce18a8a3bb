// Stand-in for Minecraft's LivingEntity: health and attributes (from its type's supplier), equipment by slot,
// effects, item use, and the damage call. Damage goes the way Forge's hooks send it: LivingAttackEvent, then
// LivingHurtEvent, armour, LivingDamageEvent, health; at zero health LivingDeathEvent, then LivingDropsEvent for
// what it drops. Each tick posts LivingUpdateEvent first. Mojang names hold the code, SRG names delegate.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Passes damage, death, drops, healing and equipment through Forge events much as Minecraft does,
 * but leaves out shields, knockback, totems, protection from effects and enchantments, absorption
 * and armour wear.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.EMPTY);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    /** Body and head rotation, now and at the start of the tick (yBodyRot, yBodyRotO, yHeadRot, yHeadRotO). */
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    /** Whether an arm is swinging, and which (swinging, swingingArm). */
    public boolean f_20911_;
    public InteractionHand f_20912_;
    /** Ticks since death (deathTime). */
    public int f_20919_;
    protected boolean dead;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    protected int lastHurtByPlayerTime;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    /** The damage of the last hit within the invulnerable time (lastHurt). */
    protected float lastHurt;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // A null type falls back to the player's attribute supplier here, while Minecraft looks up
        // the supplier of the type it is given.
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type == null ? (EntityType<? extends LivingEntity>) (EntityType<?>) EntityType.PLAYER : type));
        this.health = m_21233_();
    }

    // --- attributes and health ---
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }
    public static AttributeSupplier.Builder m_21183_() { return createLivingAttributes(); }
    public AttributeInstance getAttribute(Attribute a) { return attributes.m_22146_(a); }
    public AttributeInstance m_21051_(Attribute a) { return getAttribute(a); }
    public double getAttributeValue(Attribute a) { return attributes.m_22181_(a); }
    public double m_21133_(Attribute a) { return getAttributeValue(a); }
    public float getHealth() { return health; }
    public float m_21223_() { return getHealth(); }
    public void setHealth(float h) { health = Math.max(0.0F, Math.min(h, m_21233_())); }
    public void m_21153_(float h) { setHealth(h); }
    public float getMaxHealth() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21233_() { return getMaxHealth(); }
    public int getArmorValue() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public int m_21230_() { return getArmorValue(); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    public boolean m_21224_() { return isDeadOrDying(); }
    @Override public boolean isAlive() { return !m_146910_() && health > 0.0F; }
    /** Heals unless LivingHealEvent is canceled; the event may change the amount. */
    public void heal(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount > 0 && m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }
    public void m_5634_(float amount) { heal(amount); }
    public Random getRandom() { return f_19796_; }
    public Random m_21187_() { return getRandom(); }
    public boolean isBaby() { return false; }
    public boolean m_6162_() { return isBaby(); }

    // --- damage and death ---
    @Override public boolean hurt(DamageSource source, float amount) {
        if (m_6673_(source) || f_19853_ == null || f_19853_.f_46443_ || m_21224_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            m_6475_(source, amount);
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity l) m_6703_(l);
        if (attacker instanceof Player) lastHurtByPlayerTime = 100;
        if (attacker instanceof LivingEntity l) l.m_21335_(this);
        if (m_21224_()) {
            m_6667_(source);
            SoundEvent s = m_5592_();
            // Sounds play at a fixed volume and pitch of 1.0, where Minecraft uses the entity's
            // sound volume and a randomized pitch.
            if (s != null) m_5496_(s, 1.0F, 1.0F);
        } else {
            SoundEvent s = m_7975_(source);
            if (s != null) m_5496_(s, 1.0F, 1.0F);
        }
        return true;
    }
    /** The damage after the hurt event and armour, taken from health unless the damage event is canceled. */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        // Only armour reduces the damage here; Minecraft also applies resistance, protection
        // enchantments and absorption hearts, and wears the armour down.
        amount = getDamageAfterArmorAbsorb(source, amount);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        if (amount != 0.0F) m_21153_(m_21223_() - amount);
    }
    protected void m_6475_(DamageSource source, float amount) { actuallyHurt(source, amount); }
    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        if (source.m_19376_()) return amount;
        float armor = m_21230_(), toughness = (float) m_21133_(Attributes.f_22285_);
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
        return amount * (1.0F - f1 / 25.0F);
    }
    /** Dies unless LivingDeathEvent is canceled, and drops what LivingDropsEvent leaves. */
    public void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_146910_() || dead) return;
        dead = true;
        if (f_19853_ != null && !f_19853_.f_46443_) dropAllDeathLoot(source);
    }
    public void m_6667_(DamageSource source) { die(source); }
    protected void dropAllDeathLoot(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : getDeathDrops(source)) if (!stack.isEmpty()) drops.add(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack));
        // Looting is always passed as 0, and no loot-table items or experience drop here.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, lastHurtByPlayerTime > 0)))
            for (ItemEntity e : drops) f_19853_.m_7967_(e);
    }
    /** The stacks it drops on death before LivingDropsEvent; none for a plain living entity. */
    protected List<ItemStack> getDeathDrops(DamageSource source) { return new ArrayList<>(); }
    protected void tickDeath() { if (++f_20919_ >= 20 && !m_146910_()) m_142687_(RemovalReason.KILLED); }
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent m_7975_(DamageSource source) { return getHurtSound(source); }
    protected SoundEvent getDeathSound() { return null; }
    protected SoundEvent m_5592_() { return getDeathSound(); }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public LivingEntity m_21188_() { return getLastHurtByMob(); }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public int m_21213_() { return getLastHurtByMobTimestamp(); }
    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; }
    public void m_6703_(LivingEntity mob) { setLastHurtByMob(mob); }
    public void setLastHurtMob(Entity e) { if (e instanceof LivingEntity l) { lastHurtMob = l; lastHurtMobTimestamp = f_19797_; } }
    public void m_21335_(Entity e) { setLastHurtMob(e); }
    /**
     * Minecraft also refuses players as targets on peaceful difficulty, and this stub does not.
     */
    public boolean canAttack(LivingEntity target) { return target.canBeSeenAsEnemy(); }
    public boolean m_6779_(LivingEntity target) { return canAttack(target); }
    public boolean canBeSeenAsEnemy() { return !isInvulnerable() && !m_5833_() && m_6084_(); }
    /** Whether nothing solid stands between its eyes and the other's eyes. */
    public boolean hasLineOfSight(Entity other) {
        if (other.f_19853_ != f_19853_ || f_19853_ == null) return false;
        double x0 = m_20185_(), y0 = m_20188_(), z0 = m_20189_(), x1 = other.m_20185_(), y1 = other.m_20188_(), z1 = other.m_20189_();
        double dist = Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0) + (z1 - z0) * (z1 - z0));
        if (dist > 128.0) return false;
        BlockPos start = new BlockPos(x0, y0, z0), end = new BlockPos(x1, y1, z1);
        int steps = (int) Math.ceil(dist * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos p = new BlockPos(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t, z0 + (z1 - z0) * t);
            if (p.equals(start) || p.equals(end)) continue;
            // Sight is sampled in quarter-block steps, and any non-air block without fluid blocks
            // it, where Minecraft casts a ray against collision shapes.
            if (!f_19853_.m_8055_(p).m_60795_() && f_19853_.m_6425_(p).m_76178_()) return false;
        }
        return true;
    }
    public boolean m_142582_(Entity other) { return hasLineOfSight(other); }

    // --- equipment ---
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems.get(slot.m_20749_()) : armorItems.get(slot.m_20749_());
    }
    public ItemStack m_6844_(EquipmentSlot slot) { return getItemBySlot(slot); }
    /** Puts a stack in a slot; LivingEquipmentChangeEvent reports a change of item. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) handItems.set(slot.m_20749_(), stack); else armorItems.set(slot.m_20749_(), stack);
        // The change event fires at once on each set, while Minecraft posts it when its tick
        // compares the equipment with the last tick's.
        onEquipmentChanged(slot, old, stack);
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { setItemSlot(slot, stack); }
    protected void onEquipmentChanged(EquipmentSlot slot, ItemStack from, ItemStack to) {
        if (!ItemStack.m_41728_(from, to)) MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, to));
    }
    public ItemStack getItemInHand(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return getItemInHand(hand); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { setItemInHand(hand, stack); }
    public ItemStack getMainHandItem() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21205_() { return getMainHandItem(); }
    public ItemStack getOffhandItem() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21206_() { return getOffhandItem(); }
    /**
     * Empty here, while Minecraft broadcasts an entity event so that clients show the item
     * breaking.
     */
    public void broadcastBreakEvent(EquipmentSlot slot) {}
    public void m_21166_(EquipmentSlot slot) { broadcastBreakEvent(slot); }
    public void broadcastBreakEvent(InteractionHand hand) { m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21190_(InteractionHand hand) { broadcastBreakEvent(hand); }
    public void swing(InteractionHand hand) { f_20911_ = true; f_20912_ = hand; }

    // --- using items ---
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // No Forge item-use start event is posted, so the duration comes straight from the stack.
        if (stack.isEmpty() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
        usedHand = hand;
    }
    public void m_6672_(InteractionHand hand) { startUsingItem(hand); }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public boolean m_6117_() { return isUsingItem(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public void m_5810_() { stopUsingItem(); }
    protected void completeUsingItem() {
        if (useItem.isEmpty()) return;
        ItemStack result = useItem.m_41671_(f_19853_, this);
        if (result != useItem) m_21008_(usedHand, result);
        m_5810_();
    }
    protected void m_8095_() { completeUsingItem(); }
    protected void updatingUsingItem() { if (m_6117_() && --useItemRemaining <= 0) m_8095_(); }
    /** Eating uses up one of the stack. */
    public ItemStack eat(Level level, ItemStack stack) { if (stack.getItem().isEdible()) stack.shrink(1); return stack; }

    // --- effects ---
    public boolean removeEffect(MobEffect e) { return activeEffects.remove(e) != null; }
    protected void tickEffects() { activeEffects.values().removeIf(i -> !i.tick(this, () -> {})); }
    protected void m_21217_() { tickEffects(); }

    // --- ticking ---
    /** Posts LivingUpdateEvent (canceling it skips the tick), then ticks body, death, effects, item use and AI. */
    @Override public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.tick();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        if (invulnerableTime > 0) invulnerableTime--;
        // Dying returns before aiStep, so a dying entity does not move here, unlike Minecraft.
        if (m_21224_()) { tickDeath(); return; }
        m_21217_();
        updatingUsingItem();
        m_8107_();
        f_20911_ = false;
    }
    /** Movement and AI for the tick. */
    public void aiStep() {
        // Motion is added to the position with no gravity, friction, collision or jumping.
        Vec3 v = m_20184_();
        if (v.f_82479_ != 0 || v.f_82480_ != 0 || v.f_82481_ != 0) m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
    }
    public void m_8107_() { aiStep(); }
    @Override public float getYHeadRot() { return f_20885_; }

    // --- saving ---
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        // Saves only health and death time, while Minecraft saves far more, such as effects and
        // attributes.
        tag.putFloat("Health", health);
        tag.putShort("DeathTime", (short) f_20919_);
    }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health", 99)) m_21153_(tag.getFloat("Health"));
        f_20919_ = tag.getShort("DeathTime");
    }
}
