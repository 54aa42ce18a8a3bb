// Stand-in for Minecraft's Entity: a thing in a level with a unique int id, a UUID, a position, rotation, motion,
// a bounding box from its type's size, Forge's persistent data tag and its capabilities (gathered from
// AttachCapabilitiesEvent<Entity> when it is constructed). Mojang names hold the code, SRG names delegate.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    /** The level it is in (Mojang name: level). */
    public Level f_19853_;
    /** Position at the start of the tick (xo, yo, zo). */
    public double f_19854_, f_19855_, f_19856_;
    private double x, y, z;
    private float yRot, xRot;
    /** Rotation at the start of the tick (yRotO, xRotO). */
    public float f_19859_, f_19860_;
    /** Walked distance, now and at the start of the tick (walkDist, walkDistO). */
    public float f_19787_, f_19867_;
    /** Ticks left in which further damage only counts above the last hit (invulnerableTime). */
    public int invulnerableTime;
    /** Ticks lived (tickCount). */
    public int f_19797_;
    protected final Random f_19796_ = new Random();
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    protected boolean onGround;
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean invisible, shiftKeyDown, sprinting, noGravity, silent, invulnerable, glowing;
    private int airSupply = 300;
    private int remainingFireTicks;
    private Component customName;
    private CompoundTag persistentData;

    /**
     * Unlike Minecraft's, posts no Forge EntityConstructing event and never calls
     * defineSynchedData, so entity data that subclasses or listeners define is not set up here.
     */
    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type == null ? new EntityDimensions(0.6F, 1.8F) : type.m_20680_();
        setPos(0, 0, 0);
        gatherCapabilities();
    }

    /** The synced data an entity defines; nothing is synced in this one process. */
    protected void defineSynchedData() {}

    // --- identity ---
    public EntityType<?> getType() { return type; }
    public EntityType<?> m_6095_() { return getType(); }
    public int getId() { return id; }
    public int m_142049_() { return getId(); }
    public void setId(int id) { this.id = id; }
    public void m_20234_(int id) { setId(id); }
    public UUID getUUID() { return uuid; }
    public UUID m_142081_() { return getUUID(); }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public void m_20084_(UUID uuid) { setUUID(uuid); }
    public Level getLevel() { return f_19853_; }
    public void setLevel(Level level) { this.f_19853_ = level; }
    public MinecraftServer getServer() { return f_19853_ == null ? null : f_19853_.m_142572_(); }
    public MinecraftServer m_20194_() { return getServer(); }
    public Random getRandom() { return f_19796_; }
    /** Forge: a tag the mod keeps its own data in, saved with the entity. */
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

    // --- names ---
    public Component getName() { return customName != null ? customName : getTypeName(); }
    public Component m_7755_() { return getName(); }
    protected Component getTypeName() { return type == null ? new TextComponent(getClass().getSimpleName()) : type.m_20676_(); }
    /**
     * The bare name; Minecraft's adds team colours and a hover event showing the entity.
     */
    public Component getDisplayName() { return m_7755_(); }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public void m_6593_(Component name) { setCustomName(name); }
    public boolean hasCustomName() { return customName != null; }
    public boolean m_8077_() { return hasCustomName(); }
    /** Messages to non-players go nowhere. */
    public void sendMessage(Component message, UUID sender) {}
    public void m_6352_(Component message, UUID sender) { sendMessage(message, sender); }

    // --- position and rotation ---
    public double getX() { return x; }
    public double m_20185_() { return getX(); }
    public double getY() { return y; }
    public double m_20186_() { return getY(); }
    public double getZ() { return z; }
    public double m_20189_() { return getZ(); }
    public double getEyeY() { return y + m_20192_(); }
    public double m_20188_() { return getEyeY(); }
    public Vec3 position() { return new Vec3(x, y, z); }
    public Vec3 m_20182_() { return position(); }
    public Vec3 getEyePosition() { return new Vec3(x, m_20188_(), z); }
    public Vec3 m_146892_() { return getEyePosition(); }
    public BlockPos blockPosition() { return new BlockPos(x, y, z); }
    public BlockPos m_142538_() { return blockPosition(); }
    public void setPosRaw(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_20343_(double x, double y, double z) { setPosRaw(x, y, z); }
    public void setPos(double x, double y, double z) { m_20343_(x, y, z); setBoundingBox(dimensions.makeBoundingBox(x, y, z)); }
    public void m_6034_(double x, double y, double z) { setPos(x, y, z); }
    public void setPos(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_146884_(Vec3 v) { setPos(v); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_6034_(x, y, z);
        m_146922_(yRot); m_146926_(xRot);
        f_19859_ = yRot; f_19860_ = xRot;
    }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { moveTo(x, y, z, yRot, xRot); }
    public void teleportTo(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public void m_6021_(double x, double y, double z) { teleportTo(x, y, z); }
    public float getYRot() { return yRot; }
    public float m_146908_() { return getYRot(); }
    public void setYRot(float r) { yRot = r; }
    public void m_146922_(float r) { setYRot(r); }
    public float getXRot() { return xRot; }
    public float m_146909_() { return getXRot(); }
    public void setXRot(float r) { xRot = r; }
    public void m_146926_(float r) { setXRot(r); }
    public float getYHeadRot() { return 0.0F; }
    public Vec2 getRotationVector() { return new Vec2(xRot, yRot); }
    public Vec2 m_20155_() { return getRotationVector(); }
    /** The unit vector it looks along. */
    public Vec3 getLookAngle() {
        float p = xRot * ((float) Math.PI / 180F), w = -yRot * ((float) Math.PI / 180F);
        double c = Math.cos(p);
        return new Vec3(Math.sin(w) * c, -Math.sin(p), Math.cos(w) * c);
    }
    public Vec3 m_20154_() { return getLookAngle(); }
    /** The horizontal direction it faces. */
    public Direction getDirection() { return Direction.m_122407_((int) Math.floor(yRot / 90.0 + 0.5)); }
    public Direction m_6350_() { return getDirection(); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public Vec3 m_20184_() { return getDeltaMovement(); }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void m_20256_(Vec3 v) { setDeltaMovement(v); }
    public void setDeltaMovement(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_20334_(double x, double y, double z) { setDeltaMovement(x, y, z); }

    // --- size ---
    public AABB getBoundingBox() { return bb; }
    public AABB m_142469_() { return getBoundingBox(); }
    public void setBoundingBox(AABB bb) { this.bb = bb; }
    public float getBbWidth() { return dimensions.width; }
    public float getBbHeight() { return dimensions.height; }
    public float m_20206_() { return getBbHeight(); }
    public float getEyeHeight() { return dimensions.height * 0.85F; }
    public float m_20192_() { return getEyeHeight(); }

    // --- distances ---
    public double distanceToSqr(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public double m_20275_(double x, double y, double z) { return distanceToSqr(x, y, z); }
    public double distanceToSqr(Entity e) { return m_20238_(e.m_20182_()); }
    public double m_20280_(Entity e) { return distanceToSqr(e); }
    public double distanceToSqr(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public double m_20238_(Vec3 v) { return distanceToSqr(v); }

    // --- life ---
    public boolean isAlive() { return !m_146910_(); }
    public boolean m_6084_() { return isAlive(); }
    public boolean isRemoved() { return removalReason != null; }
    public boolean m_146910_() { return isRemoved(); }
    /** Marks it removed; its level drops removed entities. */
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; m_20153_(); invalidateCaps(); }
    public void m_142687_(RemovalReason reason) { remove(reason); }
    public void discard() { m_142687_(RemovalReason.DISCARDED); }
    public void m_146870_() { discard(); }
    public void onAddedToWorld() {}

    /** One game tick. */
    public void tick() { m_6075_(); }
    public void m_8119_() { tick(); }
    /**
     * Minecraft's also burns, drowns, and checks lava and portals here; in this stub fire ticks
     * only count down and never do damage.
     */
    public void baseTick() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        f_19859_ = yRot; f_19860_ = xRot;
        f_19867_ = f_19787_;
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
    public void m_6075_() { baseTick(); }

    /** Damage to a plain entity only counts when it is not invulnerable to it; it marks nothing else. */
    public boolean hurt(DamageSource source, float amount) { return !m_6673_(source); }
    public boolean m_6469_(DamageSource source, float amount) { return hurt(source, amount); }
    /**
     * Lacks Minecraft's first test, under which a removed entity is invulnerable to every source.
     */
    public boolean isInvulnerableTo(DamageSource source) { return invulnerable && source != DamageSource.f_19317_ && !source.m_19378_(); }
    public boolean m_6673_(DamageSource source) { return isInvulnerableTo(source); }
    public boolean isInvulnerable() { return invulnerable; }
    /** Entities are allied only through teams, which do not exist here. */
    public boolean isAlliedTo(Entity other) { return false; }
    public boolean isSpectator() { return false; }
    public boolean m_5833_() { return isSpectator(); }
    public boolean isAttackable() { return true; }

    // --- state flags ---
    public boolean isInvisible() { return invisible; }
    public boolean m_20145_() { return isInvisible(); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public boolean m_6144_() { return isShiftKeyDown(); }
    /**
     * Reads the shift key; Minecraft's checks for the crouching pose instead.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean m_6047_() { return isCrouching(); }
    public int getAirSupply() { return airSupply; }
    public int getMaxAirSupply() { return 300; }
    /** Whether the fluid at its eyes is in the tag. */
    public boolean isEyeInFluid(TagKey<Fluid> tag) { return f_19853_ != null && f_19853_.m_6425_(new BlockPos(x, m_20188_(), z)).m_205070_(tag); }

    // --- riding ---
    public boolean isPassenger() { return vehicle != null; }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }
    public boolean m_20363_(Entity e) { return hasPassenger(e); }
    public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public void m_8127_() { stopRiding(); }
    public void ejectPassengers() { for (Entity p : new ArrayList<>(passengers)) p.m_8127_(); }
    public void m_20153_() { ejectPassengers(); }

    /** A player's right-click on it; nothing happens for a plain entity. */
    public net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return interact(player, hand); }

    // --- sounds and drops ---
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public SoundSource m_5720_() { return getSoundSource(); }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!silent && f_19853_ != null) f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { playSound(sound, volume, pitch); }

    /** Forge: moves it to another level: a copy of it is made there, at the teleporter's portal info (by default
     * the same position), and it is removed here. */
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // Skips Forge's travel-to-dimension event, so listeners cannot cancel the move as they can
        // in Forge.
        if (!(f_19853_ instanceof ServerLevel from) || m_146910_()) return null;
        PortalInfo info = teleporter.getPortalInfo(this, destination, d -> new PortalInfo(m_20182_(), m_20184_(), yRot, xRot));
        if (info == null) return null;
        return teleporter.placeEntity(this, from, destination, yRot, spawnPortal -> {
            Entity copy = type.m_20615_(destination);
            if (copy != null) {
                copy.m_20361_(this);
                copy.m_7678_(info.pos.f_82479_, info.pos.f_82480_, info.pos.f_82481_, info.yRot, copy.m_146909_());
                copy.m_20256_(info.speed);
                destination.m_7967_(copy);
            }
            m_142687_(RemovalReason.CHANGED_DIMENSION);
            return copy;
        });
    }
    /** Takes over another entity's saved state. */
    public void restoreFrom(Entity other) { m_20258_(other.m_20240_(new CompoundTag())); }
    public void m_20361_(Entity other) { restoreFrom(other); }

    // --- saving ---
    /** Writes position, rotation, motion, ids, the Forge data and capabilities, then the subclass's data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", doubles(x, y, z));
        tag.put("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rot = new ListTag();
        rot.add(FloatTag.valueOf(yRot));
        rot.add(FloatTag.valueOf(xRot));
        tag.put("Rotation", rot);
        tag.putShort("Air", (short) airSupply);
        tag.putBoolean("OnGround", onGround);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putUUID("UUID", uuid);
        // Only the plain string is written; Minecraft stores the name as JSON text, which load
        // here would take as raw text.
        if (customName != null) tag.putString("CustomName", customName.getString());
        if (invisible) tag.putBoolean("Invisible", true);
        if (persistentData != null) tag.put("ForgeData", persistentData.copy());
        CompoundTag caps = serializeCaps();
        if (!caps.isEmpty()) tag.put("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }
    public CompoundTag m_20240_(CompoundTag tag) { return saveWithoutId(tag); }
    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", 6), motion = tag.getList("Motion", 6), rot = tag.getList("Rotation", 5);
        // Values are taken as stored; Minecraft clamps the position to the world's coordinate
        // limits and zeroes any motion component above 10 in size.
        if (pos.size() == 3) m_6034_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        if (motion.size() == 3) m_20334_(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        if (rot.size() == 2) { yRot = ((FloatTag) rot.get(0)).m_7057_(); xRot = ((FloatTag) rot.get(1)).m_7057_(); }
        airSupply = tag.getShort("Air");
        onGround = tag.getBoolean("OnGround");
        remainingFireTicks = tag.getShort("Fire");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("CustomName", 8)) customName = new TextComponent(tag.getString("CustomName"));
        invisible = tag.getBoolean("Invisible");
        if (tag.contains("ForgeData", 10)) persistentData = tag.getCompound("ForgeData");
        if (tag.contains("ForgeCaps", 10)) deserializeCaps(tag.getCompound("ForgeCaps"));
        m_7378_(tag);
    }
    public void m_20258_(CompoundTag tag) { load(tag); }
    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) { addAdditionalSaveData(tag); }
    protected void readAdditionalSaveData(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) { readAdditionalSaveData(tag); }
    private static ListTag doubles(double... values) { ListTag l = new ListTag(); for (double v : values) l.add(DoubleTag.valueOf(v)); return l; }

    @Override public String toString() { return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]"; }

    /** Stand-in for Entity.RemovalReason: why an entity left its level. */
    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        /**
         * There are no shouldDestroy or shouldSave accessors here, unlike Minecraft, so these
         * flags cannot be read and remove treats every reason alike.
         */
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
    }
}
