// Stand-in for Minecraft's EntityType: a kind of entity, registered by name, that makes new entities of its class.
// The vanilla types the mod names are registered into ForgeRegistries.ENTITIES when this class loads.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> implements EntityTypeTest<Entity, T> {
    public static final EntityType<ArmorStand> ARMOR_STAND = register("armor_stand", Builder.of(ArmorStand::new, MobCategory.MISC).sized(0.5F, 1.975F));
    public static final EntityType<Blaze> BLAZE = register("blaze", Builder.of(Blaze::new, MobCategory.MONSTER).fireImmune().sized(0.6F, 1.8F));
    public static final EntityType<CaveSpider> CAVE_SPIDER = register("cave_spider", Builder.of(CaveSpider::new, MobCategory.MONSTER).sized(0.7F, 0.5F));
    public static final EntityType<Creeper> f_20558_ = register("creeper", Builder.of(Creeper::new, MobCategory.MONSTER).sized(0.6F, 1.7F));
    public static final EntityType<Creeper> CREEPER = f_20558_;
    public static final EntityType<net.minecraft.world.entity.projectile.FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket",
            Builder.<net.minecraft.world.entity.projectile.FireworkRocketEntity>of(net.minecraft.world.entity.projectile.FireworkRocketEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<ItemEntity> ITEM = f_20461_;
    public static final EntityType<Pig> PIG = register("pig", Builder.of(Pig::new, MobCategory.CREATURE).sized(0.9F, 0.9F));
    public static final EntityType<Villager> f_20492_ = register("villager", Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F));
    public static final EntityType<Villager> VILLAGER = f_20492_;
    public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER = register("zombie_villager", Builder.of(ZombieVillager::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F));

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.build(name);
        type.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final int clientTrackingRange, updateInterval;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean fireImmune, EntityDimensions dimensions, int clientTrackingRange, int updateInterval) {
        this.factory = factory;
        this.category = category;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
    }

    /** A new entity of this type in the level (not yet added to it), or null for types made elsewhere. */
    public T create(Level level) { return factory.create(this, level); }
    public T m_20615_(Level level) { return create(level); }
    /** Makes one, places it at the block, finishes its spawn set-up and adds it to the level. */
    public T spawn(ServerLevel level, CompoundTag tag, Component name, net.minecraft.world.entity.player.Player player, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
        T e = m_20615_(level);
        if (e == null) return null;
        // alignPosition and invertY are ignored and the entity stands at the block's own height;
        // when alignPosition is set, Minecraft lifts it to fit the block's shape.
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.nextFloat() * 360.0F, 0.0F);
        // Uses a fixed difficulty rather than the level's difficulty at the position, and never
        // applies the item's EntityTag data from tag to the entity as Minecraft does.
        if (e instanceof Mob mob) mob.m_6518_(level, new net.minecraft.world.DifficultyInstance(2.0F), reason, null, tag);
        if (name != null) e.m_6593_(name);
        // Only this entity is added; Minecraft also adds its passengers and plays the mob's
        // ambient sound.
        level.m_7967_(e);
        return e;
    }
    public T m_20600_(ServerLevel level, CompoundTag tag, Component name, net.minecraft.world.entity.player.Player player, BlockPos pos, MobSpawnType reason, boolean align, boolean invertY) {
        return spawn(level, tag, name, player, pos, reason, align, invertY);
    }
    public T spawn(ServerLevel level, ItemStack stack, net.minecraft.world.entity.player.Player player, BlockPos pos, MobSpawnType reason, boolean align, boolean invertY) {
        return m_20600_(level, stack == null ? null : stack.getTag(), stack != null && stack.hasCustomHoverName() ? stack.m_41786_() : null, player, pos, reason, align, invertY);
    }
    public T m_20592_(ServerLevel level, ItemStack stack, net.minecraft.world.entity.player.Player player, BlockPos pos, MobSpawnType reason, boolean align, boolean invertY) {
        return spawn(level, stack, player, pos, reason, align, invertY);
    }

    public EntityDimensions getDimensions() { return dimensions; }
    public EntityDimensions m_20680_() { return getDimensions(); }
    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = getRegistryName();
            descriptionId = id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }
    public String m_20675_() { return getDescriptionId(); }
    public Component getDescription() { return new TranslatableComponent(m_20675_()); }
    public Component m_20676_() { return getDescription(); }


    @SuppressWarnings("unchecked")
    @Override public T m_141992_(Entity entity) { return entity != null && entity.m_6095_() == this ? (T) entity : null; }
    @Override public String toString() { ResourceLocation id = getRegistryName(); return id == null ? "unregistered entity type" : id.toString(); }

    /** Makes an entity of a type in a level. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    /** Stand-in for EntityType.Builder: the settings of a new entity type. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean fireImmune;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private int clientTrackingRange = 5, updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((t, l) -> null, category); }
        public Builder<T> sized(float w, float h) { dimensions = EntityDimensions.scalable(w, h); return this; }
        public Builder<T> fireImmune() { fireImmune = true; return this; }
        public EntityType<T> build(String name) { return new EntityType<>(factory, category, fireImmune, dimensions, clientTrackingRange, updateInterval); }
    }
}
