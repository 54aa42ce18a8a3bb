// Stand-in for Minecraft's FireworkRocketEntity: a rocket that rises for its flight time, then bursts and is gone.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile {
    private ItemStack item = ItemStack.EMPTY;
    private int life, lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) { super(type, level); }
    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.FIREWORK_ROCKET, level);
        m_6034_(x, y, z);
        item = stack.copy();
        int flight = 1;
        CompoundTag fireworks = stack.getTagElement("Fireworks");
        if (fireworks != null) flight += fireworks.getByte("Flight");
        m_20334_(f_19796_.nextGaussian() * 0.001, 0.05, f_19796_.nextGaussian() * 0.001);
        lifetime = 10 * flight + f_19796_.nextInt(6) + f_19796_.nextInt(7);
    }

    @Override public void tick() {
        super.tick();
        m_20334_(m_20184_().f_82479_ * 1.15, m_20184_().f_82480_ + 0.04, m_20184_().f_82481_ * 1.15);
        m_6034_(m_20185_() + m_20184_().f_82479_, m_20186_() + m_20184_().f_82480_, m_20189_() + m_20184_().f_82481_);
        // On running out the rocket is only removed here, while Minecraft's rocket explodes on the
        // server, bursting its stars and hurting nearby entities, and also stops on hitting blocks
        // or entities.
        if (++life > lifetime && f_19853_ != null && !f_19853_.f_46443_) m_146870_();
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Life", life);
        tag.putInt("LifeTime", lifetime);
        if (!item.isEmpty()) tag.put("FireworksItem", item.save(new CompoundTag()));
    }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        life = tag.getInt("Life");
        lifetime = tag.getInt("LifeTime");
        item = ItemStack.of(tag.getCompound("FireworksItem"));
    }
}
