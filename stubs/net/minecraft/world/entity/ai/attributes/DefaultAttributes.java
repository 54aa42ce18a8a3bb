// Stand-in for Minecraft's DefaultAttributes: each living entity type's attribute supplier — the vanilla ones
// here, and the mod's, put by EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Only the eight types put below have suppliers unless more are put, so getSupplier throws for
     * other vanilla types, unlike Minecraft, where each vanilla living entity type has a default
     * supplier.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    static {
        SUPPLIERS.put(EntityType.ARMOR_STAND, LivingEntity.m_21183_().m_22265_());
        SUPPLIERS.put(EntityType.BLAZE, Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22277_, 48.0).m_22265_());
        SUPPLIERS.put(EntityType.CAVE_SPIDER, Monster.m_33035_().m_22268_(Attributes.f_22276_, 12.0).m_22268_(Attributes.f_22279_, 0.3).m_22265_());
        SUPPLIERS.put(EntityType.f_20558_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        SUPPLIERS.put(EntityType.PIG, Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0).m_22268_(Attributes.f_22279_, 0.25).m_22265_());
        SUPPLIERS.put(EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0).m_22265_());
        SUPPLIERS.put(EntityType.ZOMBIE_VILLAGER, Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22284_, 2.0).m_22265_());
        SUPPLIERS.put(EntityType.PLAYER, Player.m_36340_().m_22265_());
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attribute supplier for entity type " + type + " (put one with EntityAttributeCreationEvent)");
        return s;
    }
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { return getSupplier(type); }
    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }
    public static boolean m_22301_(EntityType<?> type) { return hasSupplier(type); }
    /** Forge: sets a type's supplier (EntityAttributeCreationEvent.put). */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
