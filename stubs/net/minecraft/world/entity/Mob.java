// Stand-in for Minecraft's Mob: a living entity with AI — goal and target selectors, navigation, look and move
// controls, sensing, a target, and spawn set-up. On the server side its AI runs each tick.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Sets up controls, navigation and sensing and runs them from aiStep on the server, but does less
 * than Minecraft: there is no jump control, no leash or name-tag handling, no spawn bonuses and no
 * target event.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(null);
    public final GoalSelector targetSelector = new GoalSelector(null);
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected PathNavigation navigation;
    private final Sensing sensing;
    private LivingEntity target;
    private boolean aggressive, persistenceRequired, noAi;
    private BlockPos restrictCenter = BlockPos.ZERO;
    private float restrictRadius = -1.0F;
    protected final float[] handDropChances = {0.085F, 0.085F}, armorDropChances = {0.085F, 0.085F, 0.085F, 0.085F};

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.navigation = createNavigation(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_); }
    public static AttributeSupplier.Builder m_21552_() { return createMobAttributes(); }
    protected void registerGoals() {}
    protected void m_8099_() { registerGoals(); }
    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    public PathNavigation getNavigation() { return navigation; }
    public PathNavigation m_21573_() { return getNavigation(); }
    public LookControl getLookControl() { return lookControl; }
    public LookControl m_21563_() { return getLookControl(); }
    public MoveControl getMoveControl() { return moveControl; }
    public MoveControl m_21566_() { return getMoveControl(); }
    public Sensing getSensing() { return sensing; }
    public Sensing m_21574_() { return getSensing(); }
    public LivingEntity getTarget() { return target; }
    public LivingEntity m_5448_() { return getTarget(); }
    /**
     * No Forge target-change event is posted here, unlike Minecraft under Forge.
     */
    public void setTarget(LivingEntity target) { this.target = target; }
    public void m_6710_(LivingEntity target) { setTarget(target); }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean b) { aggressive = b; }

    /**
     * This stub has no restrictTo, so the radius stays -1 and every position counts as within.
     */
    public boolean isWithinRestriction(BlockPos pos) { return restrictRadius == -1.0F || restrictCenter.m_123331_(pos) < (double) (restrictRadius * restrictRadius); }

    /** Turns its body and head to face the entity, by at most the given degrees. */
    public void lookAt(Entity e, float maxYaw, float maxPitch) {
        double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
        double dy = (e instanceof LivingEntity ? e.m_20188_() : (e.m_142469_().minY + e.m_142469_().maxY) / 2.0) - m_20188_();
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0), pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        m_146926_(rotlerp(m_146909_(), pitch, maxPitch));
        m_146922_(rotlerp(m_146908_(), yaw, maxYaw));
    }
    private static float rotlerp(float from, float to, float max) {
        float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, d));
    }

    /** Hits the target for its attack damage. */
    public boolean doHurtTarget(Entity target) {
        // Only the attack damage is dealt here; Minecraft adds enchantment damage, knockback and
        // fire aspect.
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean hit = target.m_6469_(DamageSource.m_19370_(this), damage);
        if (hit) m_21335_(target);
        return hit;
    }

    /** Spawn set-up for a new mob; returns the group data for the next of the group. */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return finalizeSpawn(level, difficulty, reason, data, tag);
    }

    /** The slot a stack is worn in: what the item says, armour's slot, the elytra on the chest, else the main hand. */
    public static EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        EquipmentSlot s = stack.getEquipmentSlot();
        if (s != null) return s;
        if (stack.getItem() instanceof ArmorItem a) return a.m_40402_();
        if (stack.is(Items.f_42741_)) return EquipmentSlot.CHEST;
        // Minecraft sends carved pumpkins and skulls to the head and shields to the off hand; here
        // they fall to the main hand.
        return EquipmentSlot.MAINHAND;
    }
    public static EquipmentSlot m_147233_(ItemStack stack) { return getEquipmentSlotForItem(stack); }
    /** Equipment drops by its drop chances when a player took part in the kill (always above 1.0). */
    @Override protected List<ItemStack> getDeathDrops(DamageSource source) {
        List<ItemStack> drops = new ArrayList<>(super.getDeathDrops(source));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack s = m_6844_(slot);
            float chance = slot.m_20743_() == EquipmentSlot.Type.HAND ? handDropChances[slot.m_20749_()] : armorDropChances[slot.m_20749_()];
            // Unlike Minecraft, this ignores curse of vanishing, looting and the random wear on
            // dropped gear.
            if (!s.isEmpty() && (chance > 1.0F || lastHurtByPlayerTime > 0 && m_21187_().nextFloat() < chance)) {
                drops.add(s.copy());
                m_8061_(slot, ItemStack.EMPTY);
            }
        }
        return drops;
    }

    /** A player's interaction; mobs answer in mobInteract. */
    @Override public InteractionResult interact(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return mobInteract(player, hand); }

    /** On the server: sensing, target and goal selectors, navigation, movement and looking; then plain motion. */
    @Override public void aiStep() {
        if (f_19853_ != null && !f_19853_.f_46443_ && !noAi) {
            sensing.m_26789_();
            targetSelector.m_25373_();
            goalSelector.m_25373_();
            navigation.m_7638_();
            moveControl.m_8126_();
            lookControl.m_8128_();
        }
        super.aiStep();
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        if (noAi) tag.putBoolean("NoAI", true);
    }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        noAi = tag.getBoolean("NoAI");
    }
}
