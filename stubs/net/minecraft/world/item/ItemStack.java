// Stand-in for Minecraft's ItemStack: an item with a count and an NBT tag; damage lives in the tag ("Damage") and
// enchantments in its "Enchantments" list, as the game keeps them. Stacks compare by identity, as in the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    public static final ItemStack EMPTY = f_41583_;

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item, count, null); }
    /**
     * The capNbt argument is ignored here, whereas Forge's ItemStack uses it to set up the stack's
     * capabilities.
     */
    public ItemStack(ItemLike item, int count, CompoundTag capNbt) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    // --- item, count, emptiness ---
    public Item getItem() { return isEmpty() ? Items.f_41852_ : item; }
    public Item m_41720_() { return getItem(); }
    public boolean isEmpty() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }
    public void setCount(int count) { this.count = count; }
    public void m_41764_(int count) { setCount(count); }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public void m_41774_(int n) { shrink(n); }
    public boolean is(Item other) { return getItem() == other; }
    public boolean m_150930_(Item other) { return is(other); }
    public boolean is(TagKey<Item> tag) { return tag.contains(getItem()); }
    public boolean m_204117_(TagKey<Item> tag) { return is(tag); }
    public int getMaxStackSize() { return getItem().getItemStackLimit(this); }
    public int m_41741_() { return getMaxStackSize(); }
    public boolean isStackable() { return m_41741_() > 1 && (!isDamageableItem() || !isDamaged()); }
    public boolean m_41753_() { return isStackable(); }

    public ItemStack copy() {
        if (isEmpty()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.copy();
        return c;
    }
    public ItemStack m_41777_() { return copy(); }
    /** Takes up to n items off this stack into a new one. */
    public ItemStack split(int n) {
        int i = Math.min(n, getCount());
        ItemStack c = copy();
        c.setCount(i);
        shrink(i);
        return c;
    }

    // --- tag ---
    public boolean hasTag() { return !isEmpty() && tag != null && !tag.isEmpty(); }
    public CompoundTag getTag() { return tag; }
    public CompoundTag m_41783_() { return getTag(); }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }
    public CompoundTag m_41784_() { return getOrCreateTag(); }
    public void setTag(CompoundTag tag) { this.tag = tag; }
    public void m_41751_(CompoundTag tag) { setTag(tag); }
    public CompoundTag getTagElement(String key) { return tag != null && tag.contains(key, Tag.TAG_COMPOUND) ? tag.getCompound(key) : null; }
    public CompoundTag getOrCreateTagElement(String key) {
        if (getOrCreateTag().contains(key, Tag.TAG_COMPOUND)) return tag.getCompound(key);
        CompoundTag c = new CompoundTag();
        tag.put(key, c);
        return c;
    }

    // --- damage ---
    public boolean isDamageableItem() { return !isEmpty() && getItem().isDamageable(this) && (tag == null || !tag.getBoolean("Unbreakable")); }
    public boolean m_41763_() { return isDamageableItem(); }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public boolean m_41768_() { return isDamaged(); }
    public int getDamageValue() { return getItem().getDamage(this); }
    public int m_41773_() { return getDamageValue(); }
    public void setDamageValue(int damage) { getItem().setDamage(this, damage); }
    public void m_41721_(int damage) { setDamageValue(damage); }
    public int getMaxDamage() { return getItem().getMaxDamage(this); }
    public int m_41776_() { return getMaxDamage(); }
    /** Adds damage (each point may be saved by Unbreaking); true when the stack broke. */
    public boolean hurt(int amount, Random random, ServerPlayer player) {
        if (!isDamageableItem()) return false;
        if (amount > 0) {
            int level = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.f_44986_, this);
            int saved = 0;
            // Minecraft's Unbreaking check also makes armour take the damage anyway 60% of the
            // time, and it fires the durability-change advancement trigger for the player; this
            // stub does neither.
            for (int i = 0; level > 0 && i < amount; i++) if (random.nextInt(level + 1) > 0) saved++;
            amount -= saved;
            if (amount <= 0) return false;
        }
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        return damage >= getMaxDamage();
    }
    public boolean m_41629_(int amount, Random random, ServerPlayer player) { return hurt(amount, random, player); }
    /** Damages the stack held by an entity; when it breaks, calls onBroken and removes one item. */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        if (entity.f_19853_.f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_) return;
        if (!isDamageableItem()) return;
        // Forge first passes the amount through the item's damageItem hook, and the game awards a
        // player the item-broken stat when the stack breaks; this stub does neither.
        if (m_41629_(amount, entity.m_21187_(), entity instanceof ServerPlayer sp ? sp : null)) {
            onBroken.accept(entity);
            shrink(1);
            setDamageValue(0);
        }
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { hurtAndBreak(amount, entity, onBroken); }

    // --- enchantments ---
    public void enchant(Enchantment enchantment, int level) {
        CompoundTag t = getOrCreateTag();
        if (!t.contains("Enchantments", Tag.TAG_LIST)) t.put("Enchantments", new ListTag());
        ListTag list = t.getList("Enchantments", Tag.TAG_COMPOUND);
        CompoundTag e = new CompoundTag();
        e.putString("id", String.valueOf(enchantment.getRegistryName()));
        e.putShort("lvl", (short) level);
        list.add(e);
    }
    public void m_41663_(Enchantment enchantment, int level) { enchant(enchantment, level); }
    public ListTag getEnchantmentTags() { return tag != null ? tag.getList("Enchantments", Tag.TAG_COMPOUND) : new ListTag(); }
    public boolean isEnchanted() { return tag != null && tag.contains("Enchantments", Tag.TAG_LIST) && !tag.getList("Enchantments", Tag.TAG_COMPOUND).isEmpty(); }
    public boolean m_41793_() { return isEnchanted(); }

    // --- names ---
    public String getDescriptionId() { return getItem().m_5671_(this); }
    /** The custom name (display.Name, kept as plain text here) or the item's name. */
    public Component getHoverName() {
        CompoundTag display = getTagElement("display");
        if (display != null && display.contains("Name", Tag.TAG_STRING)) return new TextComponent(display.getString("Name"));
        return getItem().m_7626_(this);
    }
    public Component m_41786_() { return getHoverName(); }
    public boolean hasCustomHoverName() { CompoundTag d = getTagElement("display"); return d != null && d.contains("Name", Tag.TAG_STRING); }
    /**
     * Minecraft also makes a custom name italic, colours the name by rarity and adds a hover event
     * that shows the item; this stub only adds the brackets.
     */
    public Component getDisplayName() { return new TextComponent("[").append(m_41786_()).append("]"); }
    public Component m_41611_() { return getDisplayName(); }
    /** The tooltip: the name, the item's own lines, then whatever ItemTooltipEvent handlers add. */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        // Minecraft also styles the name and adds enchantment, attribute, lore and advanced lines,
        // such as durability and the item id, before it posts the event; this stub adds none of
        // them.
        List<Component> lines = new ArrayList<>();
        MutableComponent name = new TextComponent("").append(m_41786_());
        lines.add(name);
        getItem().m_7373_(this, player == null ? null : player.f_19853_, lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    // --- the game's calls into the item ---
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().m_7203_(level, player, hand); }
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return getItem().m_6225_(context); }
    public InteractionResult m_41661_(UseOnContext context) { return useOn(context); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().m_5922_(this, level, entity); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return finishUsingItem(level, entity); }
    public int getUseDuration() { return getItem().m_8105_(this); }
    public int m_41779_() { return getUseDuration(); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { getItem().m_6883_(this, level, entity, slot, selected); }
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) { inventoryTick(level, entity, slot, selected); }
    public void hurtEnemy(LivingEntity target, Player attacker) { getItem().m_7579_(this, target, attacker); }
    public void m_41640_(LivingEntity target, Player attacker) { hurtEnemy(target, attacker); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) { return getItem().m_6880_(this, player, target, hand); }
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) { getItem().m_6813_(this, level, state, pos, player); }
    public EquipmentSlot getEquipmentSlot() { return getItem().getEquipmentSlot(this); }

    // --- comparison ---
    public boolean sameItem(ItemStack other) { return !other.isEmpty() && is(other.getItem()); }
    public boolean m_41656_(ItemStack other) { return sameItem(other); }
    public static boolean tagMatches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        // Forge also requires the two stacks' capabilities to be compatible, whereas this stub
        // compares only the tags.
        return Objects.equals(a.tag, b.tag);
    }
    public static boolean m_41658_(ItemStack a, ItemStack b) { return tagMatches(a, b); }
    public static boolean isSame(ItemStack a, ItemStack b) { return a == b || !a.isEmpty() && !b.isEmpty() && a.sameItem(b); }
    public static boolean m_41746_(ItemStack a, ItemStack b) { return isSame(a, b); }
    public static boolean matches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        return !a.isEmpty() && !b.isEmpty() && a.getCount() == b.getCount() && a.is(b.getItem()) && tagMatches(a, b);
    }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return matches(a, b); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.is(b.getItem()) && tagMatches(a, b); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

    // --- NBT ---
    public CompoundTag save(CompoundTag out) {
        ResourceLocation id = getItem().getRegistryName();
        out.putString("id", id == null ? "minecraft:air" : id.toString());
        // Forge also writes the stack's capabilities under ForgeCaps, which this stub does not.
        out.putByte("Count", (byte) count);
        if (tag != null) out.put("tag", tag.copy());
        return out;
    }
    public static ItemStack of(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.getByte("Count"));
        if (in.contains("tag", Tag.TAG_COMPOUND)) {
            stack.tag = in.getCompound("tag").copy();
            item.m_142312_(stack.tag);
        }
        return stack;
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
