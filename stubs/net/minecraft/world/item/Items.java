// Stand-in for Minecraft's Items: the vanilla items the mod names, registered by name when this class loads.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.data.BlockFamilies;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item AIR = f_41852_;
    static { Item.BY_BLOCK.put(Blocks.f_50016_, f_41852_); }
    public static final Item STICK = register("stick", new Item(misc()));
    public static final Item f_42402_ = register("feather", new Item(misc()));
    public static final Item FEATHER = f_42402_;
    public static final Item f_42403_ = register("gunpowder", new Item(misc()));
    public static final Item GUNPOWDER = f_42403_;
    public static final Item f_42404_ = register("wheat_seeds", new Item(misc()));
    public static final Item WHEAT_SEEDS = f_42404_;
    public static final Item f_42412_ = register("arrow", new Item(misc()));
    public static final Item ARROW = f_42412_;
    public static final Item f_42414_ = register("charcoal", new Item(misc()));
    public static final Item CHARCOAL = f_42414_;
    public static final Item f_42446_ = register("bucket", new Item(misc().stacksTo(16)));
    public static final Item BUCKET = f_42446_;
    public static final Item BLAZE_ROD = register("blaze_rod", new Item(misc()));
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(misc()));
    public static final Item PUMPKIN_SEEDS = f_42577_;
    public static final Item f_42578_ = register("melon_seeds", new Item(misc()));
    public static final Item MELON_SEEDS = f_42578_;
    public static final Item f_42591_ = register("spider_eye", new Item(misc()));
    public static final Item SPIDER_EYE = f_42591_;
    public static final Item f_42733_ = register("beetroot_seeds", new Item(misc()));
    public static final Item BEETROOT_SEEDS = f_42733_;
    public static final Item f_42737_ = register("spectral_arrow", new Item(misc()));
    public static final Item SPECTRAL_ARROW = f_42737_;
    public static final Item f_42738_ = register("tipped_arrow", new Item(misc()));
    public static final Item TIPPED_ARROW = f_42738_;
    public static final Item f_42741_ = register("elytra", new Item(misc().durability(432).rarity(Rarity.UNCOMMON)));
    public static final Item ELYTRA = f_42741_;
    public static final Item STRING = register("string", new Item(misc()));
    public static final Item WATER_BUCKET = register("water_bucket", new Item(misc().craftRemainder(f_42446_).stacksTo(1)));
    /**
     * Each item here is a plain Item, so it lacks the behaviour that Minecraft's item subclasses
     * give, such as shears cutting, buckets placing water, boats and arrows.
     */
    public static final Item SHEARS = register("shears", new Item(misc().durability(238)));
    public static final Item MUTTON = register("mutton", new Item(misc().food(new FoodProperties.Builder().nutrition(2).saturationMod(0.3F).build())));
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new Item(misc()));
    public static final Item OAK_BOAT = register("oak_boat", new Item(misc().stacksTo(1)));
    public static final Item SPRUCE_BOAT = register("spruce_boat", new Item(misc().stacksTo(1)));
    public static final Item BIRCH_BOAT = register("birch_boat", new Item(misc().stacksTo(1)));
    public static final Item JUNGLE_BOAT = register("jungle_boat", new Item(misc().stacksTo(1)));
    public static final Item ACACIA_BOAT = register("acacia_boat", new Item(misc().stacksTo(1)));
    public static final Item DARK_OAK_BOAT = register("dark_oak_boat", new Item(misc().stacksTo(1)));
    public static final Item SAND = blockItem(Blocks.f_49992_);

    /** The item form of a vanilla block: every vanilla block (but air and the fluids) gets a BlockItem of its name,
     * once Blocks and BlockFamilies have registered theirs. */
    private static boolean blockItemsMade;
    private static Item blockItem(Block block) {
        if (!blockItemsMade) {
            blockItemsMade = true;
            Object touch = Blocks.f_50016_;
            touch = BlockFamilies.OAK_PLANKS;
            for (Block b : ForgeRegistries.BLOCKS) {
                ResourceLocation id = b.getRegistryName();
                if (!id.getNamespace().equals("minecraft") || Item.BY_BLOCK.containsKey(b)) continue;
                if (id.getPath().equals("air") || id.getPath().equals("water") || id.getPath().equals("lava")) continue;
                // Minecraft gives block items their own creative tabs and gives some blocks, such
                // as potted plants, no item of their own, whereas this loop gives each one a
                // BlockItem in the same tab.
                register(id.getPath(), new BlockItem(b, misc()));
            }
        }
        return Item.BY_BLOCK.get(block);
    }

    private static Item.Properties misc() { return new Item.Properties().tab(CreativeModeTab.f_40753_); }
    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
