// Stand-in for Minecraft's Item: a kind of item, registered by name, with its properties and the hooks items override.
// Each hook has its Mojang name (holding the default) and its SRG name (delegating to it); the stand-in calls the
// SRG name, so an override under either name is reached.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    /** Each block's item form, filled by BlockItem. */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    public static final Map<Block, Item> BY_BLOCK = f_41373_;

    protected final CreativeModeTab category;
    private final int maxStackSize;
    private final int maxDamage;
    /**
     * No setter in this stub's Properties sets isFireResistant, so it is always false, whereas
     * Minecraft's Properties.fireResistant() can set it.
     */
    private final boolean fireResistant;
    private final boolean canRepair;
    private final Rarity rarity;
    private final Item craftingRemainingItem;
    private final FoodProperties foodProperties;
    private String descriptionId;

    public Item(Properties properties) {
        this.category = properties.category;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.fireResistant = properties.isFireResistant;
        this.canRepair = properties.canRepair;
        this.rarity = properties.rarity;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.foodProperties = properties.foodProperties;
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT)
            initializeClient(p -> renderProperties = p);
    }

    @Override public Item m_5456_() { return this; }

    public CreativeModeTab getItemCategory() { return category; }
    public CreativeModeTab m_41471_() { return getItemCategory(); }
    /** Whether this item's stacks go in the tab's list. */
    public boolean allowedIn(CreativeModeTab tab) { return category != null && (tab == CreativeModeTab.f_40754_ || tab == category); }
    protected boolean m_41389_(CreativeModeTab tab) { return allowedIn(tab); }
    /** getPlayerPOVHitResult: what the player looks at within 5 blocks (blocks, and fluids as asked). */
    protected static net.minecraft.world.phys.BlockHitResult m_41435_(Level level, Player player, net.minecraft.world.level.ClipContext.Fluid fluid) {
        net.minecraft.world.phys.Vec3 eye = player.m_146892_();
        net.minecraft.world.phys.Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0));
        return level.m_45547_(new net.minecraft.world.level.ClipContext(eye, end, net.minecraft.world.level.ClipContext.Block.OUTLINE, fluid, player));
    }
    protected static net.minecraft.world.phys.BlockHitResult getPlayerPOVHitResult(Level level, Player player, net.minecraft.world.level.ClipContext.Fluid fluid) { return m_41435_(level, player, fluid); }
    /** Adds this item's stacks to a creative tab's list. */
    public void fillItemCategory(CreativeModeTab tab, NonNullList<ItemStack> items) { if (m_41389_(tab)) items.add(new ItemStack(this)); }
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) { fillItemCategory(tab, items); }

    public int getMaxStackSize() { return maxStackSize; }
    public int m_41459_() { return getMaxStackSize(); }
    public int getItemStackLimit(ItemStack stack) { return m_41459_(); }
    public int getMaxDamage() { return maxDamage; }
    public int m_41462_() { return getMaxDamage(); }
    public int getMaxDamage(ItemStack stack) { return m_41462_(); }
    public boolean canBeDepleted() { return maxDamage > 0; }
    public boolean m_41465_() { return canBeDepleted(); }
    public boolean isDamageable(ItemStack stack) { return m_41465_(); }
    public int getDamage(ItemStack stack) { return stack.getTag() == null ? 0 : stack.getTag().getInt("Damage"); }
    public void setDamage(ItemStack stack, int damage) { stack.getOrCreateTag().putInt("Damage", Math.max(0, damage)); }
    public boolean isEdible() { return foodProperties != null; }
    public FoodProperties getFoodProperties() { return foodProperties; }


    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (isEdible()) {
            if (player.canEat(foodProperties.canAlwaysEat())) { player.m_6672_(hand); return InteractionResultHolder.consume(stack); }
            return InteractionResultHolder.fail(stack);
        }
        return InteractionResultHolder.pass(stack);
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult m_6225_(UseOnContext context) { return useOn(context); }
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return interactLivingEntity(stack, player, target, hand); }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return isEdible() ? entity.eat(level, stack) : stack; }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return finishUsingItem(stack, level, entity); }
    public int getUseDuration(ItemStack stack) { return isEdible() ? (foodProperties.isFastFood() ? 16 : 32) : 0; }
    public int m_8105_(ItemStack stack) { return getUseDuration(stack); }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return hurtEnemy(stack, target, attacker); }
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return mineBlock(stack, level, state, pos, miner); }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0f; }
    public float m_8102_(ItemStack stack, BlockState state) { return getDestroySpeed(stack, state); }
    public boolean isCorrectToolForDrops(BlockState state) { return false; }
    public boolean m_8096_(BlockState state) { return isCorrectToolForDrops(state); }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { inventoryTick(stack, level, entity, slot, selected); }
    public void verifyTagAfterLoad(net.minecraft.nbt.CompoundTag tag) {}
    public void m_142312_(net.minecraft.nbt.CompoundTag tag) { verifyTagAfterLoad(tag); }
    public void appendHoverText(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { appendHoverText(stack, level, tooltip, flag); }

    protected String getOrCreateDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = getRegistryName();
            descriptionId = id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }
    public String getDescriptionId() { return getOrCreateDescriptionId(); }
    public String m_5524_() { return getDescriptionId(); }
    public String getDescriptionId(ItemStack stack) { return m_5524_(); }
    public String m_5671_(ItemStack stack) { return getDescriptionId(stack); }
    public Component getDescription() { return new TranslatableComponent(m_5524_()); }
    public Component getName(ItemStack stack) { return new TranslatableComponent(m_5671_(stack)); }
    public Component m_7626_(ItemStack stack) { return getName(stack); }

    /** Forge: the armour slot this item goes in, or null for the usual rules. */
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
    /** Forge: client render properties; none by default. */
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {}
    private Object renderProperties;
    /** What initializeClient handed over (read by RenderProperties). */
    public Object getRenderPropertiesInternal() { return renderProperties; }

    @Override public String toString() { ResourceLocation id = getRegistryName(); return id == null ? "unregistered item" : id.getPath(); }

    /** Stand-in for Item.Properties: what an item is built with. */
    public static class Properties {
        CreativeModeTab category;
        int maxStackSize = 64;
        int maxDamage;
        boolean isFireResistant;
        boolean canRepair = true;
        Rarity rarity = Rarity.COMMON;
        Item craftingRemainingItem;
        FoodProperties foodProperties;

        public Properties tab(CreativeModeTab tab) { this.category = tab; return this; }
        public Properties m_41491_(CreativeModeTab tab) { return tab(tab); }
        public Properties stacksTo(int n) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = n;
            return this;
        }
        public Properties m_41487_(int n) { return stacksTo(n); }
        public Properties defaultDurability(int d) { return maxDamage == 0 ? durability(d) : this; }
        public Properties m_41499_(int d) { return defaultDurability(d); }
        public Properties durability(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties m_41503_(int d) { return durability(d); }
        public Properties rarity(Rarity r) { rarity = r; return this; }
        public Properties craftRemainder(Item item) { craftingRemainingItem = item; return this; }
        public Properties food(FoodProperties food) { foodProperties = food; return this; }
        /** Forge: the item cannot be repaired. */
        public Properties setNoRepair() { canRepair = false; return this; }
    }
}
