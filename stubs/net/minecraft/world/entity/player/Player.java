// Stand-in for Minecraft's Player: a living entity with a GameProfile, an Inventory (36 slots, armour, offhand)
// that holds its equipment, abilities (creative building), food, stats, an open menu (containerMenu), and the chat
// messages it received, kept in a list (getChatMessages) so a test can read them.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final GameProfile gameProfile;
    private final Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    /** The player's own inventory menu (inventoryMenu), and the menu it has open (containerMenu). */
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    /** Cape physics: previous and current cloak positions (xCloakO, yCloakO, zCloakO, xCloak, yCloak, zCloak). */
    public double f_36102_, f_36103_, f_36104_, f_36105_, f_36106_, f_36075_;
    /** View bobbing, previous and current (oBob, bob). */
    public float f_36099_, f_36100_;
    public int f_36078_;
    public int f_36079_;
    private final List<Component> chatMessages = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    /**
     * Minecraft places a new player at y + 1, one block above pos; here it stands at pos's own y.
     */
    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        m_20084_(profile.getId() != null ? profile.getId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes()));
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
        this.f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        this.f_36096_ = f_36095_;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }
    public static AttributeSupplier.Builder m_36340_() { return createAttributes(); }

    public GameProfile getGameProfile() { return gameProfile; }
    @Override public Component getName() { return new TextComponent(gameProfile.getName()); }
    public Inventory getInventory() { return inventory; }
    public Inventory m_150109_() { return getInventory(); }
    public Abilities getAbilities() { return abilities; }
    public Abilities m_150110_() { return getAbilities(); }
    /**
     * Minecraft's Player leaves isCreative and isSpectator to subclasses that read the game mode;
     * here creative follows the instabuild flag and spectator is always false.
     */
    public boolean isCreative() { return abilities.f_35937_; }
    public boolean m_7500_() { return isCreative(); }
    @Override public boolean isSpectator() { return false; }
    public boolean canEat(boolean ignoreHunger) { return abilities.f_35934_ || ignoreHunger || foodData.needsFood(); }
    @Override public ItemStack eat(Level level, ItemStack stack) { foodData.eat(stack.getItem(), stack); return super.eat(level, stack); }
    /**
     * Always true here; Minecraft reads each part from the player's synced customisation flags.
     */
    public boolean isModelPartShown(PlayerModelPart part) { return true; }
    public boolean m_36170_(PlayerModelPart part) { return isModelPartShown(part); }
    public boolean isSecondaryUseActive() { return m_6144_(); }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    // --- chat ---
    /** The messages this player received, oldest first. */
    public List<Component> getChatMessages() { return Collections.unmodifiableList(chatMessages); }
    /**
     * Minecraft's Player drops these messages and its subclasses deliver them; here each one is
     * appended to chatMessages.
     */
    @Override public void sendMessage(Component message, UUID sender) { chatMessages.add(message); }
    /** An action-bar message (overlay) or a chat message; both are kept with the chat messages. */
    public void displayClientMessage(Component message, boolean actionBar) { chatMessages.add(message); }
    public void m_5661_(Component message, boolean actionBar) { displayClientMessage(message, actionBar); }

    // --- stats ---
    public void awardStat(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public void m_6278_(Stat<?> stat, int amount) { awardStat(stat, amount); }
    public void awardStat(Stat<?> stat) { m_6278_(stat, 1); }
    public void m_36246_(Stat<?> stat) { awardStat(stat); }

    // --- equipment through the inventory ---
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.m_36056_();
        if (slot == EquipmentSlot.OFFHAND) return inventory.f_35976_.get(0);
        return inventory.f_35975_.get(slot.m_20749_());
    }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.f_35976_.set(0, stack);
        else inventory.f_35975_.set(slot.m_20749_(), stack);
        onEquipmentChanged(slot, old, stack);
    }
    /** Puts a stack into the inventory; true if all of it went in. */
    public boolean addItem(ItemStack stack) { return inventory.m_36054_(stack); }
    public boolean m_36356_(ItemStack stack) { return addItem(stack); }
    /** Throws a stack out in front of the player. */
    public ItemEntity drop(ItemStack stack, boolean includeThrower) { return m_7197_(stack, false, includeThrower); }
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) { return drop(stack, includeThrower); }
    /**
     * No throw velocity is set and dropAround is ignored, unlike Minecraft, which throws the item
     * forward or in a random direction.
     */
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrower) {
        if (stack.isEmpty()) return null;
        ItemEntity e = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        e.m_32010_(40);
        if (includeThrower) e.setThrower(m_142081_());
        if (!f_19853_.f_46443_) f_19853_.m_7967_(e);
        return e;
    }
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrower) { return drop(stack, dropAround, includeThrower); }
    /** Picking up an item entity (for the animation and stats). */
    public void take(Entity entity, int count) {}
    public void m_7938_(Entity entity, int count) { take(entity, count); }
    @Override protected List<ItemStack> getDeathDrops(DamageSource source) {
        List<ItemStack> drops = new ArrayList<>();
        for (int i = 0; i < inventory.getContainerSize(); i++) { ItemStack s = inventory.removeItemNoUpdate(i); if (!s.isEmpty()) drops.add(s); }
        return drops;
    }

    // --- menus ---
    public AbstractContainerMenu getContainerMenu() { return f_36096_; }
    public InventoryMenu getInventoryMenu() { return f_36095_; }
    public void closeContainer() { f_36096_ = f_36095_; }
    public void m_6915_() { closeContainer(); }
    /** doCloseContainer: the open menu is removed (its removed hook), back to the inventory menu */
    public void doCloseContainer() { f_36096_.m_6877_(this); f_36096_ = f_36095_; }

    // --- the game's calls ---
    /** Right-click on an entity: EntityInteract first (canceling it ends there), then the entity, then the held item. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        if (m_5833_()) return InteractionResult.PASS;
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        ItemStack stack = m_21120_(hand);
        ItemStack copy = stack.copy();
        InteractionResult r = entity.m_6096_(this, hand);
        if (r.m_19077_()) {
            if (abilities.f_35937_ && stack == m_21120_(hand) && stack.getCount() < copy.getCount()) stack.setCount(copy.getCount());
            return r;
        }
        if (!stack.isEmpty() && entity instanceof LivingEntity living) {
            if (abilities.f_35937_) stack = copy;
            InteractionResult r2 = stack.interactLivingEntity(this, living, hand);
            if (r2.m_19077_()) {
                // Forge posts PlayerDestroyItemEvent before the hand is cleared; this stub does
                // not.
                if (stack.isEmpty() && !abilities.f_35937_) m_21008_(hand, ItemStack.EMPTY);
                return r2;
            }
        }
        return InteractionResult.PASS;
    }
    /** A left-click attack: AttackEntityEvent first (canceling it ends there), then damage by the attack attribute. */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        if (!target.isAttackable()) return;
        // Only the attribute counts: no attack charge, enchantment bonus, critical hit, sweep or
        // knockback as in Minecraft.
        float damage = (float) m_21133_(Attributes.f_22281_);
        ItemStack weapon = m_21205_();
        if (target.m_6469_(DamageSource.m_19344_(this), damage)) {
            m_21335_(target);
            if (target instanceof LivingEntity living && !weapon.isEmpty()) {
                weapon.m_41640_(living, this);
                if (weapon.isEmpty()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            }
        }
    }

    @Override public boolean hurt(DamageSource source, float amount) {
        // Minecraft also scales mob damage by difficulty, down to none on peaceful; this stub does
        // not.
        if (m_6673_(source) || abilities.f_35934_ && !source.m_19378_()) return false;
        return super.hurt(source, amount);
    }
    /** Between PlayerTickEvent START and END: ticks the inventory and the open menu and picks up item entities it touches (server side). */
    @Override public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        if (f_19853_ != null && !f_19853_.f_46443_) {
            inventory.m_36068_();
            if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) m_6915_();
            // Minecraft also skips pickup for a dead player and touches every nearby entity, not
            // only items.
            for (ItemEntity e : f_19853_.m_45976_(ItemEntity.class, m_142469_().m_82377_(1.0, 0.5, 1.0))) if (!e.m_146910_()) e.m_6123_(this);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /**
     * Minecraft also saves abilities, food, score, XP progress and the ender chest; this stub does
     * not.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.put("Inventory", inventory.m_36026_(new ListTag()));
        tag.putInt("SelectedItemSlot", inventory.f_35977_);
        tag.putInt("XpLevel", f_36078_);
        tag.putInt("XpTotal", f_36079_);
    }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        inventory.m_36035_(tag.getList("Inventory", 10));
        inventory.f_35977_ = tag.getInt("SelectedItemSlot");
        f_36078_ = tag.getInt("XpLevel");
        f_36079_ = tag.getInt("XpTotal");
    }
}
