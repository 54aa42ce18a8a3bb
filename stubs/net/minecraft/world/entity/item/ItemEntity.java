// Stand-in for Minecraft's ItemEntity: an item stack lying in the level. A player touching it picks it up when its
// pickup delay is over: EntityItemPickupEvent first (canceled: nothing happens; ALLOW: taken whole), then as much
// as fits goes into the player's inventory.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;
    private UUID owner, thrower;
    /** Forge: ticks before it despawns. */
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    public ItemStack getItem() { return item; }
    public ItemStack m_32055_() { return getItem(); }
    public void setItem(ItemStack stack) { item = stack; }
    public void m_32045_(ItemStack stack) { setItem(stack); }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public void m_32010_(int ticks) { setPickUpDelay(ticks); }
    public UUID getThrower() { return thrower; }
    public void setThrower(UUID id) { thrower = id; }
    @Override public Component getName() { return m_8077_() ? super.getName() : item.m_41786_(); }

    @Override public void tick() {
        if (item.isEmpty()) { m_146870_(); return; }
        super.tick();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        // Minecraft never ages an item whose age is -32768, and Forge posts an expiry event that
        // can extend lifespan; here the item is just removed.
        if (!f_19853_.f_46443_ && ++age >= lifespan) m_146870_();
    }

    /** A player touching it picks it up (server side). */
    public void playerTouch(Player player) {
        if (f_19853_.f_46443_ || pickupDelay > 0 || m_146910_()) return;
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        ItemStack stack = m_32055_();
        int count = stack.getCount();
        // Minecraft also lets anyone take an owned item in its last 200 ticks; this stub does not.
        if (owner != null && !owner.equals(player.m_142081_()) && event.getResult() != Event.Result.ALLOW) return;
        if (event.getResult() == Event.Result.ALLOW || count <= 0 || player.m_150109_().m_36054_(stack)) {
            player.m_7938_(this, count);
            if (stack.isEmpty()) { m_146870_(); stack.setCount(count); }
        }
    }
    public void m_6123_(Player player) { playerTouch(player); }

    /**
     * Owner and thrower are not saved or read here, unlike Minecraft.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putShort("Age", (short) age);
        tag.putShort("PickupDelay", (short) pickupDelay);
        tag.putInt("Lifespan", lifespan);
        if (!item.isEmpty()) tag.put("Item", item.save(new CompoundTag()));
    }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        age = tag.getShort("Age");
        pickupDelay = tag.getShort("PickupDelay");
        if (tag.contains("Lifespan")) lifespan = tag.getInt("Lifespan");
        item = ItemStack.of(tag.getCompound("Item"));
        if (item.isEmpty()) m_146870_();
    }
}
