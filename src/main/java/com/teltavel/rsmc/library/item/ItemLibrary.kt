/*
 * Declares the mod's items and blocks as Forge deferred registry entries under the "rsmc"
 * namespace. Single items go into ITEMS through item(), blocks go through BlockLibrary, and each
 * nested KitSystem object builds and registers a family of kits when it is first touched.
 * Declaration order matters, because kits and items read entries declared above them, and
 * suppliers that call get() on another entry run only once Forge fires the registry events.
 * register() first touches every nested system so that all their entries exist, then attaches both
 * registers to the bus. postInit() later walks every kit system, the barrows tool set and the
 * built-in plugin data.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockAbyssal
import com.teltavel.rsmc.block.BlockAbyssalPassage
import com.teltavel.rsmc.block.BlockAbyssalRotated
import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.behavior.MAGIC_PARTICLES
import com.teltavel.rsmc.client.RSMCModels
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemBirdNest
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemClueScroll
import com.teltavel.rsmc.item.ItemExperienceLamp
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.ItemTinderbox
import com.teltavel.rsmc.item.ItemUndecoratableArmor
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.equipment.HandJewelryRenderer
import com.teltavel.rsmc.item.equipment.UndecoratedEquipmentRenderer
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.library.Library
import com.teltavel.rsmc.library.block.BlockLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.item.colors.PotionColor
import com.teltavel.rsmc.library.item.colors.SkillCapeColor
import com.teltavel.rsmc.library.item.colors.SpellTabletColor
import com.teltavel.rsmc.library.item.colors.StackColor
import com.teltavel.rsmc.library.item.colors.StaffColor
import com.teltavel.rsmc.library.item.colors.ToolColor3D
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CraftingItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.GenericToolConstructors
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.SeaweedItemKit
import com.teltavel.rsmc.library.kit.ToolSet
import com.teltavel.rsmc.library.kit.VanillaWoodKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.library.kit.god.GodItemKit
import com.teltavel.rsmc.library.kit.god.GodWarsKit
import com.teltavel.rsmc.library.tier.RSMCTier
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffectScript
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.BloodSacrifice
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.HealingBlade
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.IceCleave
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.Warstrike
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.event.combat.CombatEvent
import com.teltavel.rsmc.world.gen.feature.BasicTreeFeature
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.Tiers
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraft.world.level.material.MaterialColor
import net.minecraft.world.level.material.PushReaction
import net.minecraftforge.common.ForgeSpawnEggItem
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject
import java.util.function.Supplier

/**
 * The mod's items and blocks: every kit system, each kit registering its own, and the single
 * items. [register] attaches them to the mod bus; [postInit] runs once they exist.
 */
object ItemLibrary : Library<Item>() {
    /**
     * Collects every entry made through item(). The suppliers run only after ITEMS is attached to
     * the bus in register(), so no item is constructed while this object initializes.
     */
    private val ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rsmc")

    /**
     * Returns the RegistryObject at once; it stays empty until registration. The Kotlin lambda is
     * wrapped so the register gets a supplier it can call later. For example,
     * item("item_wool_ball") { ... } becomes the id rsmc:item_wool_ball.
     */
    fun <T : Item> item(name: String, supplier: () -> T): RegistryObject<T> = ITEMS.register(name) { supplier() }

    /** Registers a block and its block item (in [tab], if given). */
    fun <T : Block> block(name: String, tab: net.minecraft.world.item.CreativeModeTab? = null, supplier: () -> T): RegistryObject<T> =
        BlockLibrary.register(name, tab, supplier)

    /** A seed: a farming pile in [color] that can be buried. */
    fun seed(name: String, color: Int): RegistryObject<Item> = item(name, SeedSupplier(color))

    // Shared properties
    /** Wood that takes no fire: tree trunks of the mod's woods, and tendrils. */
    val material_hard_wood = Material(MaterialColor.f_76411_, false, true, true, true, false, false, PushReaction.NORMAL)
    /**
     * One Properties instance is shared by every block built from it: the rune altar stone and the
     * abyssal boil, eyes, gap and passage.
     */
    val unbreakableProps: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(-1f, 10000f)
    /**
     * Used only by the deadfall and bird snare traps. It differs from ironUtilityProps in its
     * material, in the first number passed to m_60913_, and in the extra m_60999_ call that
     * ironUtilityProps adds.
     */
    val woodUtilityProps: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60913_(2f, 10000f).m_60955_()
    /**
     * Shared by the smelter, anvil and potion crucible, and each of them also asks for a pickaxe
     * at harvest level 2.
     */
    val ironUtilityProps: BlockBehaviour.Properties = BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60913_(4f, 10000f).m_60955_().m_60999_()
    /**
     * This is a getter, so the whole chain is evaluated again on every access. Each barrows item
     * and the barrows kit receive it with maxUsesBarrows passed to m_41503_ and with setNoRepair()
     * applied.
     */
    val barrowsProps: Item.Properties get() = ItemGroups.barrowsItems.props.m_41503_(maxUsesBarrows).setNoRepair()
    /**
     * A compile-time constant, so it can be used above its own declaration. The same 8000 goes to
     * the barrows item properties and to RSMCTier.createAndSort and the tool properties of
     * barrowsTools.
     */
    private const val maxUsesBarrows = 8000

    /**
     * Declared before the Wood kit system, which hands this same entry to every WoodItemKit it
     * builds.
     */
    val block_compost = ItemFactories.compost("block_compost")

    // Utility blocks
    val block_smelter = block("block_smelter", ItemGroups.smithing) { BlockSmelter(ironUtilityProps).harvestTool(HarvestTool.Type.PICKAXE, 2) }
    val block_smithing_anvil = block("block_smithing_anvil", ItemGroups.smithing) { BlockAnvil(ironUtilityProps).harvestTool(HarvestTool.Type.PICKAXE, 2) }
    /**
     * The crucible uses the three-part BlockUtility form: properties, a ticker from Tickers and a
     * tile entity factory. The two traps below use the same form.
     */
    val block_potion_crucible = block("block_potion_crucible", ItemGroups.herblore) {
        BlockUtility(ironUtilityProps, Tickers.crucible, TileEntityPotionCrucibleFactory).harvestTool(HarvestTool.Type.PICKAXE, 2)
    }
    /**
     * The tables, bank blocks, teleporter, empty ore and portal pass a named supplier object
     * instead of a lambda, and each object decides what is built.
     */
    val block_artisan_table = block("block_artisan_table", ItemGroups.crafting, BlockArtisanTableSupplier)
    val block_carpenter_table = block("block_carpenter_table", ItemGroups.crafting, BlockCarpenterTableSupplier)
    val block_charming_table = block("block_charming_table", ItemGroups.magic, BlockCharmingTableSupplier)
    val block_bank = block("block_bank", ItemGroups.special, BlockBankSupplier)
    val block_bank_deposit = block("block_bank_deposit", ItemGroups.special, BlockBankDepositSupplier)
    val block_item_exchange = block("block_item_exchange", ItemGroups.special, BlockItemExchangeSupplier)
    val block_poh_teleporter = block("block_poh_teleporter", ItemGroups.special, BlockPohTeleporterSupplier)
    val block_ore_empty = block("block_ore_empty", ItemGroups.smithing, BlockOreEmptySupplier)
    val block_portal_rune_essence = block("block_portal_rune_essence", ItemGroups.runecrafting, BlockPortalRuneEssenceSupplier)
    /**
     * A plain vanilla Block that differs from any other only by the shared unbreakableProps.
     */
    val block_rune_altar_stone = block("block_rune_altar_stone", ItemGroups.runecrafting) { Block(unbreakableProps) }
    val block_ectofuntus = block("block_ectofuntus", ItemGroups.magic, EctofuntusBlock)
    /**
     * Passes the trap's server ticker object and a constructor reference, which BlockUtility can
     * call to create each TileEntityDeadfall.
     */
    val block_trap_deadfall = block("block_trap_deadfall", ItemGroups.special) { BlockUtility(woodUtilityProps, TileEntityDeadfall.ServerTicker, ::TileEntityDeadfall) }
    /**
     * Follows the deadfall pattern, with the bird snare's own ticker and tile entity.
     */
    val block_trap_bird_snare = block("block_trap_bird_snare", ItemGroups.special) { BlockUtility(woodUtilityProps, TileEntityBirdSnare.ServerTicker, ::TileEntityBirdSnare) }

    // Abyss obstacles
    val block_abyssal_tendrils = block("block_abyssal_tendrils", ItemGroups.special, AbyssalTendrils)
    /**
     * Of the abyssal obstacles, only the rock has its own properties instead of unbreakableProps.
     * It is also the only one given a harvest tool (pickaxe, level 1) and the only one passing
     * false.
     */
    val block_abyssal_rock = block("block_abyssal_rock", ItemGroups.special) {
        BlockAbyssal(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(10f, 10000f), Skills.MINING, false, "rock")
            .harvestTool(HarvestTool.Type.PICKAXE, 1)
    }
    val block_abyssal_boil = block("block_abyssal_boil", ItemGroups.special) {
        // The trailing lambda accepts a stack only when its item is the tinderbox. tinderbox is
        // declared further down, but it is read inside the lambda. Its get() therefore runs only
        // when a stack is checked, after this object has finished initializing and the items are
        // registered.
        BlockAbyssal(unbreakableProps, Skills.FIREMAKING, true, "boil") { it.m_41720_() == tinderbox.get() }
    }
    /**
     * Same form as the boil, tied to Thieving, but with no tool check.
     */
    val block_abyssal_eyes = block("block_abyssal_eyes", ItemGroups.special) { BlockAbyssal(unbreakableProps, Skills.THIEVING, true, "eyes") }
    /**
     * The rotated variant passes null for the skill, so the gap is the one obstacle not linked to
     * any skill.
     */
    val block_abyssal_gap = block("block_abyssal_gap", ItemGroups.special) { BlockAbyssalRotated(unbreakableProps, null, true, "gap") }
    /**
     * Takes only the shared properties; no skill, flag or name is passed.
     */
    val block_abyssal_passage = block("block_abyssal_passage", ItemGroups.special) { BlockAbyssalPassage(unbreakableProps) }

    // Smithing and crafting
    val item_bar_ancient = item("item_bar_ancient", AncientBarFactory)
    /**
     * The chisel, knife and stone hammer come from supplier objects, which hold their
     * construction.
     */
    val item_chisel = item("item_chisel", ItemChiselSupplier)
    val item_knife = item("item_knife", ItemKnifeSupplier)
    val item_hammer_stone = item("item_hammer_stone", ItemHammerStoneSupplier)
    /**
     * The tinderbox is the item that block_abyssal_boil tests stacks against. Its properties get
     * the same m_41487_(1) call that the moulds, fishing tools and other single tools make.
     */
    val tinderbox = item("tinderbox") { ItemTinderbox(Props.tools.m_41487_(1)) }
    val item_wool_ball = item("item_wool_ball") { Item(Props.crafting) }
    val item_molten_glass = item("item_molten_glass") { Item(Props.crafting) }
    val item_soda_ash = item("item_soda_ash") { Item(Props.crafting) }
    val item_sand_bucket = item("item_sand_bucket") { Item(Props.crafting.m_41487_(1)) }
    /**
     * The four moulds are identical plain crafting items; only their registry names differ.
     */
    val item_mould_amulet = item("item_mould_amulet") { Item(Props.crafting.m_41487_(1)) }
    val item_mould_bracelet = item("item_mould_bracelet") { Item(Props.crafting.m_41487_(1)) }
    val item_mould_necklace = item("item_mould_necklace") { Item(Props.crafting.m_41487_(1)) }
    val item_mould_ring = item("item_mould_ring") { Item(Props.crafting.m_41487_(1)) }
    val item_construction_prefab = item("item_construction_prefab", ItemConstructionPrefabSupplier)
    val item_item_set = item("item_item_set", ItemItemSetSupplier)
    val item_banknote = item("item_banknote", BanknoteFactory)

    // Jewellery
    val item_unstrung_amulet = item("item_unstrung_amulet") { ItemJewelry(getProps(ItemGroups.jewelry)).tint(colorDelegate = JewelryColor) }
    /**
     * The amulet and necklace both go in the NECK slot; only the renderer name tells them apart.
     */
    val item_amulet = item("item_amulet") { jewelry(RSMCEquipmentSlot.NECK, "amulet") }
    val item_necklace = item("item_necklace") { jewelry(RSMCEquipmentSlot.NECK, "necklace") }
    /**
     * The ring is the one piece from jewelry() worn in the HAND slot. The bracelet uses its own
     * factory instead.
     */
    val item_ring = item("item_ring") { jewelry(RSMCEquipmentSlot.HAND, "ring") }
    val item_bracelet = item("item_bracelet", BraceletFactory)

    /**
     * Builds equippable jewellery in the jewelry group. It is drawn by a HandJewelryRenderer named
     * after the piece and tinted through JewelryColor, like the unstrung amulet above.
     */
    private fun jewelry(slot: RSMCEquipmentSlot, name: String) =
        com.teltavel.rsmc.item.ItemEquippableJewelry(getProps(ItemGroups.jewelry), slot, HandJewelryRenderer(name)).tint(colorDelegate = JewelryColor)

    // Fletching
    val item_arrowshaft = item("item_arrowshaft", ArrowshaftFactory)
    /**
     * Headless arrows are fletching piles built by the private helper below.
     */
    val headlessArrow = item("item_headless_arrow") { pile() }
    val item_bowstring = item("item_bowstring", BowstringFactory)
    val item_crossbow_stock = item("item_crossbow_stock", ItemCrossbowStockSupplier)
    val item_javelin_shaft = item("item_javelin_shaft", ItemJavelinShaftSupplier)
    /**
     * A getter that builds a new one-element list holding the vanilla feather on each access.
     */
    val feathers: List<Item> get() = listOf(Items.FEATHER)

    /**
     * Calls the mod's top-level pile() with the fletching group. The spirit shard calls the same
     * function with the magic group.
     */
    private fun pile() = com.teltavel.rsmc.item.pile(ItemGroups.fletching)

    // Runecrafting and magic
    val item_rune_essence = item("item_rune_essence") { Item(Props.magic) }
    /**
     * A plain magic item tinted with the uncharged rune colour.
     */
    val item_orb_uncharged = item("item_orb_uncharged") { Item(Props.magic).tint(Colors.Rune.uncharged) }
    val item_spirit_shard = item("item_spirit_shard") { com.teltavel.rsmc.item.pile(ItemGroups.magic) }
    val item_empty_pouch = item("item_empty_pouch", ItemEmptyPouchSupplier)
    val item_charm_gold = item("item_charm_gold", ItemCharmGoldSupplier)
    val item_charm_green = item("item_charm_green", ItemCharmGreenSupplier)
    val item_charm_crimson = item("item_charm_crimson", ItemCharmCrimsonSupplier)
    val item_charm_blue = item("item_charm_blue", ItemCharmBlueSupplier)
    /**
     * Tinted through StaffColor. The elemental and ancient staves are separate entries, and the
     * ancient one is built as an ItemMeleeWeapon.
     */
    val item_staff = item("item_staff") { ItemStaff(ItemGroups.magicWeapons.props.m_41487_(1)).tint(colorDelegate = StaffColor) }
    val item_elemental_staff = item("item_elemental_staff", ItemElementalStaffSupplier)
    val item_spell_tablet = item("item_spell_tablet") { ItemSpellTablet(getProps(ItemGroups.magic)).tint(colorDelegate = SpellTabletColor) }
    val item_staff_ancient = item("item_staff_ancient") { ItemMeleeWeapon(ItemGroups.magicWeapons.props.m_41487_(1)) }
    /**
     * The anima stone, anima extractor and abyssal book are plain magic items; the extractor and
     * book also get m_41487_(1).
     */
    val animaStone = item("item_anima_stone") { Item(Props.magic) }
    val animaExtractor = item("item_anima_extractor") { Item(Props.magic.m_41487_(1)) }
    val abyssalBook = item("item_abyssal_book") { Item(Props.magic.m_41487_(1)) }
    val item_ectoplasm = item("item_ectoplasm", EctoplasmItem)
    val item_ashes_small = item("item_ashes_small", SmallAshesFactory)
    /**
     * Remains in the magic group, using the bones.common translation key and tinted by StackColor.
     */
    val item_bones = item("item_bones") { ItemRemains(Props.magic, TranslatableComponent("bones.common")).tint(StackColor) }
    /**
     * Reads the registry object on every access, so it can be used only once the items have been
     * registered; coin works the same way for the gold coin.
     */
    val common_bones: Item get() = item_bones.get()

    // Herblore and cooking
    val item_empty_vial = item("item_empty_vial", ItemEmptyVialSupplier)
    val item_liquid_water = item("item_liquid_water", ItemLiquidWaterSupplier)
    val item_cooked_bird = item("item_cooked_bird", ItemCookedBirdSupplier)
    val item_cooked_kebbit = item("item_cooked_kebbit", ItemCookedKebbitSupplier)

    // Farming, hunter and fishing
    val item_seed_nest = item("item_seed_nest") { ItemBirdNest(getProps(ItemGroups.farming)) }
    val item_empty_nest = item("item_empty_nest", ItemEmptyNestSupplier)
    /**
     * The five fishing tools are all ItemFishingBase items that differ only by registry name. The
     * Fish kits below choose among them by entry.
     */
    val item_fishing_small_net = item("item_fishing_small_net") { fishingTool() }
    val item_fishing_big_net = item("item_fishing_big_net") { fishingTool() }
    val item_fishing_bait_rod = item("item_fishing_bait_rod") { fishingTool() }
    val item_fishing_cage = item("item_fishing_cage") { fishingTool() }
    val item_fishing_harpoon = item("item_fishing_harpoon") { fishingTool() }

    /**
     * Each call builds a new ItemFishingBase, so each of the five tools is a distinct Item
     * instance.
     */
    private fun fishingTool() = ItemFishingBase(Props.tools.m_41487_(1))

    // Mining
    val ebonyOre = item("item_ore_ebony", EbonyOreItem)
    val stoneSpirit = item("item_stone_spirit") { Item(Props.smithing) }

    // Special
    val item_gold_coin = item("item_gold_coin", ItemGoldCoinSupplier)
    val coin: Item get() = item_gold_coin.get()
    val item_casket = item("item_casket", CasketFactory)
    val clueScroll = item("item_clue_scroll") { ItemClueScroll(getProps(ItemGroups.special).m_41487_(1)) }
    val item_experience_lamp = item("item_experience_lamp") { ItemExperienceLamp(getProps(ItemGroups.special).m_41487_(1)) }
    val bloodMedallion = item("item_blood_medallion", BloodMedallionFactory)
    val item_bonecrusher = item("item_bonecrusher", BonecrusherFactory)
    val godsword_shard = item("item_godsword_shard") { Item(getProps(ItemGroups.special)) }

    // Equipment
    val item_granite_maul = item("item_granite_maul", ItemGraniteMaulSupplier)
    val item_antidragon_shield = item("item_antidragon_shield", AntidragonShieldFactory)
    val item_black_mask = item("item_black_mask", BlackMaskFactory)
    /**
     * Worn in the HEAD slot with the generic head model and the renderer flag false. It takes its
     * properties from Props.magic, not from an equipment group.
     */
    val nosePeg = item("item_nose_peg") { ItemUndecoratableArmor(Props.magic.m_41487_(1), RSMCEquipmentSlot.HEAD, UndecoratedEquipmentRenderer("nose_peg_main", false) { ArmorModels.Generic.head }) }
    val item_barrows_bolt_rack = item("item_barrows_bolt_rack", BarrowsBoltRackFactory)

    /**
     * Gives item_hood_ghostly, rendered from ghostly/hood. The hood, gloves and boots supply their
     * own model objects, while the robe and raiment use the generic body and legs models.
     */
    val item_hood_ghostly = ghostly("hood", RSMCEquipmentSlot.HEAD, GhostlyHoodModel)
    val item_robe_ghostly = ghostly("robe", RSMCEquipmentSlot.CHEST) { ArmorModels.Generic.body }
    val item_raiment_ghostly = ghostly("raiment", RSMCEquipmentSlot.LEGS) { ArmorModels.Generic.legs }
    val item_gloves_ghostly = ghostly("gloves", RSMCEquipmentSlot.HAND, GhostlyGlovesModel)
    val item_boots_ghostly = ghostly("boots", RSMCEquipmentSlot.FEET, GhostlyBootsModel)
    /**
     * The mantle comes from its own supplier object rather than from ghostly().
     */
    val item_mantle_ghostly = item("item_mantle_ghostly", ItemMantleGhostlySupplier)

    /**
     * Builds item_<piece>_ghostly in the magic armour group. It is rendered from ghostly/<piece>
     * with the renderer flag true and the given model.
     */
    private fun ghostly(piece: String, slot: RSMCEquipmentSlot, model: () -> net.minecraft.client.model.HumanoidModel<*>) =
        item("item_${piece}_ghostly") { ItemUndecoratableArmor(ItemGroups.magicArmor.props, slot, UndecoratedEquipmentRenderer("ghostly/$piece", true, model)) }

    /**
     * Works like ghostly(), but uses the special group with m_41487_(1), the path third_age/<name>
     * and the flag false. For example, "mage_hood" gives item_third_age_mage_hood, rendered from
     * third_age/mage_hood.
     */
    private fun thirdAge(name: String, slot: RSMCEquipmentSlot, model: () -> net.minecraft.client.model.HumanoidModel<*>) =
        item("item_third_age_$name") {
            ItemUndecoratableArmor(getProps(ItemGroups.special).m_41487_(1), slot, UndecoratedEquipmentRenderer("third_age/$name", false, model))
        }

    val thirdAgeHelmet = thirdAge("helmet", RSMCEquipmentSlot.HEAD) { ArmorModels.Generic.head }
    val thirdAgeChestplate = thirdAge("chestplate", RSMCEquipmentSlot.CHEST) { ArmorModels.Generic.body }
    val thirdAgePlatelegs = thirdAge("platelegs", RSMCEquipmentSlot.LEGS) { ArmorModels.Generic.legs }
    /**
     * The platelegs and plateskirt differ only by name; both sit in LEGS with the generic legs
     * model.
     */
    val thirdAgePlateskirt = thirdAge("plateskirt", RSMCEquipmentSlot.LEGS) { ArmorModels.Generic.legs }
    val thirdAgeGauntlets = thirdAge("gauntlets", RSMCEquipmentSlot.HAND) { ArmorModels.Generic.gloves }
    val thirdAgeCoif = thirdAge("coif", RSMCEquipmentSlot.HEAD) { ArmorModels.Generic.head }
    val thirdAgeBody = thirdAge("body", RSMCEquipmentSlot.CHEST) { ArmorModels.Generic.body }
    val thirdAgeLeggings = thirdAge("leggings", RSMCEquipmentSlot.LEGS) { ArmorModels.Generic.legs }
    val thirdAgeVambrace = thirdAge("vambrace", RSMCEquipmentSlot.HAND) { ArmorModels.Generic.gloves }
    val thirdAgeMageHood = thirdAge("mage_hood", RSMCEquipmentSlot.HEAD) { ArmorModels.Generic.head }
    val thirdAgeRobeTop = thirdAge("robe_top", RSMCEquipmentSlot.CHEST) { ArmorModels.Generic.body }
    val thirdAgeRobeBottom = thirdAge("robe_bottom", RSMCEquipmentSlot.LEGS) { ArmorModels.Generic.legs }
    val thirdAgeGloves = thirdAge("gloves", RSMCEquipmentSlot.HAND) { ArmorModels.Generic.gloves }
    /**
     * The sword, shield and wand are all plain ItemMeleeWeapon items that differ only by registry
     * name.
     */
    val thirdAgeSword = item("item_third_age_sword") { ItemMeleeWeapon(getProps(ItemGroups.special).m_41487_(1)) }
    val thirdAgeShield = item("item_third_age_shield") { ItemMeleeWeapon(getProps(ItemGroups.special).m_41487_(1)) }
    /**
     * The only third-age launcher, firing ProjectileType.ARROW.
     */
    val thirdAgeBow = item("item_third_age_bow") { ItemProjectileLauncher(getProps(ItemGroups.special).m_41487_(1), ProjectileType.ARROW, 4.0f, 48) }
    val thirdAgeWand = item("item_third_age_wand") { ItemMeleeWeapon(getProps(ItemGroups.special).m_41487_(1)) }

    /** One pouch per skill or style, holding what its check in [PouchChecks] accepts. */
    val pouches = listOf<Pair<String, (ItemStack) -> Boolean>>(
        "mining" to PouchChecks::mining, "smithing" to PouchChecks::smithing, "woodcutting" to PouchChecks::woodcutting,
        "fletching" to PouchChecks::fletching, "crafting" to PouchChecks::crafting, "runecrafting" to PouchChecks::runecrafting,
        "farming" to PouchChecks::farming, "herblore" to PouchChecks::herblore, "fishing" to PouchChecks::fishing,
        "food" to PouchChecks::food, "construction" to PouchChecks::construction, "melee" to PouchChecks::melee,
        "ranged" to PouchChecks::ranged, "magic" to PouchChecks::magic,
    ).map { (name, check) -> item("item_pouch_$name") { ItemPouch(getProps(ItemGroups.special).m_41487_(1), 27, check) } }

    // Skill capes
    private val skillCapes = Skills.associateWith { skill ->
        item("item_skill_cape_${skill.name}") { ItemCape(getProps(ItemGroups.special).m_41487_(1), null, "skill_cape").tint(colorDelegate = SkillCapeColor(skill)) }
    }

    /**
     * skillCapes maps each entry of Skills to the registry object item_skill_cape_<skill name>. A
     * skill missing from that map gives null; otherwise get() is called, which needs the items to
     * be registered.
     */
    fun getSkillCape(skill: SkillBase): Item? = skillCapes[skill]?.get()

    // Spawn eggs
    val spawn_egg_aberrant_spectre = spawnEgg("aberrant_spectre", 0x3F5F3F, 0x9FAF7F, AberrantSpectreTypeSupplier(EntityLibrary.aberrantSpectre.entityType))
    /**
     * Each egg passes its entity type through a supplier object. spawnEgg wraps it as a java
     * Supplier, so ForgeSpawnEggItem looks up the type lazily.
     */
    val spawn_egg_abyssal_demon = spawnEgg("abyssal_demon", 0x3A1A1A, 0x8A2020, AbyssalDemonTypeSupplier(EntityLibrary.abyssalDemon.entityType))
    val spawn_egg_abyssal_guardian = spawnEgg("abyssal_guardian", 0x2A1A2A, 0x6A3A6A, AbyssalGuardianTypeSupplier(EntityLibrary.abyssalGuardian.entityType))
    val spawn_egg_abyssal_leech = spawnEgg("abyssal_leech", 0x3A1A2A, 0x9A5A6A, AbyssalLeechTypeSupplier(EntityLibrary.abyssalLeech.entityType))
    val spawn_egg_abyssal_walker = spawnEgg("abyssal_walker", 0x1A2A2A, 0x5A7A7A, AbyssalWalkerTypeSupplier(EntityLibrary.abyssalWalker.entityType))
    val spawn_egg_black_demon = spawnEgg("black_demon", 0x101010, 0x8A1010, BlackDemonTypeSupplier(EntityLibrary.blackDemon.entityType))

    /**
     * Names the item spawn_egg_<name>, so "black_demon" gives spawn_egg_black_demon. The two ints
     * go straight to ForgeSpawnEggItem as the background and highlight colours.
     */
    private fun spawnEgg(name: String, background: Int, highlight: Int, type: () -> net.minecraft.world.entity.EntityType<out net.minecraft.world.entity.Mob>) =
        item("spawn_egg_$name") { ForgeSpawnEggItem(Supplier(type), background, highlight, getProps(ItemGroups.special)) }

    /**
     * Each metal's list names earlier entries: bronze names vanilla Tiers.STONE, and every other
     * kit names the resourceLocation of kits above it. Fields initialize top to bottom, so moving
     * a kit above one it names would fail while reading a field that is not yet set.
     */
    object Metal : KitSystem<MetalItemKit>("metal") {
        val bronze = MetalItemKit("bronze", 1.0, Colors.Metal.bronze, listOf(Tiers.STONE)).register()
        val iron = MetalItemKit("iron", 1.1, Colors.Metal.iron, listOf(bronze.resourceLocation)).register()
        val steel = MetalItemKit("steel", 1.5, Colors.Metal.steel, listOf(iron.resourceLocation)).register()
        val black = MetalItemKit("black", 2.0, Colors.Metal.black, listOf(steel.resourceLocation)).register()
        val white = MetalItemKit("white", 2.0, Colors.Metal.white, listOf(steel.resourceLocation)).register()
        /**
         * Mithril is the one metal naming two entries, black and white, and both of those name
         * steel.
         */
        val mithril = MetalItemKit("mithril", 3.0, Colors.Metal.mithril, listOf(black.resourceLocation, white.resourceLocation)).register()
        val adamant = MetalItemKit("adamant", 4.0, Colors.Metal.adamant, listOf(mithril.resourceLocation)).register()
        val rune = MetalItemKit("rune", 5.0, Colors.Metal.rune, listOf(adamant.resourceLocation)).register()
        /**
         * Dragon is the only metal that passes special attacks.
         */
        val dragon = MetalItemKit("dragon", 7.0, Colors.Metal.dragon, listOf(rune.resourceLocation), specialAttacks = DragonMetalSpecials).register()
    }

    /**
     * Tiers run from 1.0 to 8.0 in declaration order. Only magic and elder pass a non-zero third
     * argument (7 and 5), and only magic gets particles.
     */
    object Wood : KitSystem<WoodItemKit>("wood") {
        val common = wood("common", 1.0, 0, Colors.Wood.common)
        val oak = wood("oak", 2.0, 0, Colors.Wood.oak)
        val willow = wood("willow", 3.0, 0, Colors.Wood.willow)
        val maple = wood("maple", 4.0, 0, Colors.Wood.maple)
        val yew = wood("yew", 5.0, 0, Colors.Wood.yew)
        val magic = wood("magic", 6.0, 7, Colors.Wood.magic, MAGIC_PARTICLES)
        val elder = wood("elder", 7.0, 5, Colors.Wood.elder)
        val shadowbark = wood("shadowbark", 8.0, 0, Colors.Wood.shadowbark)

        /**
         * Every wood kit shares block_compost and builds its tree with BasicTreeFeature's
         * constructor; particles default to WoodParticles.empty.
         */
        private fun wood(name: String, tier: Double, light: Int, colors: Pair<Int, Int>, particles: com.teltavel.rsmc.block.behavior.WoodParticles = com.teltavel.rsmc.block.behavior.WoodParticles.empty) =
            WoodItemKit(name, tier, light, colors, block_compost, ::BasicTreeFeature, particles).register()
    }

    /**
     * Each kit bundles the vanilla log, sapling, wood, stripped log, stripped wood, plank family
     * and boat of one wood type.
     */
    object VanillaWood : KitSystem<VanillaWoodKit>("vanillaWood") {
        val oak = VanillaWoodKit("oak", Blocks.OAK_LOG, Blocks.OAK_SAPLING, Blocks.OAK_WOOD, Blocks.STRIPPED_OAK_LOG, Blocks.STRIPPED_OAK_WOOD, net.minecraft.data.BlockFamilies.OAK_PLANKS, Items.OAK_BOAT).register()
        val spruce = VanillaWoodKit("spruce", Blocks.SPRUCE_LOG, Blocks.SPRUCE_SAPLING, Blocks.SPRUCE_WOOD, Blocks.STRIPPED_SPRUCE_LOG, Blocks.STRIPPED_SPRUCE_WOOD, net.minecraft.data.BlockFamilies.SPRUCE_PLANKS, Items.SPRUCE_BOAT).register()
        val birch = VanillaWoodKit("birch", Blocks.BIRCH_LOG, Blocks.BIRCH_SAPLING, Blocks.BIRCH_WOOD, Blocks.STRIPPED_BIRCH_LOG, Blocks.STRIPPED_BIRCH_WOOD, net.minecraft.data.BlockFamilies.BIRCH_PLANKS, Items.BIRCH_BOAT).register()
        val jungle = VanillaWoodKit("jungle", Blocks.JUNGLE_LOG, Blocks.JUNGLE_SAPLING, Blocks.JUNGLE_WOOD, Blocks.STRIPPED_JUNGLE_LOG, Blocks.STRIPPED_JUNGLE_WOOD, net.minecraft.data.BlockFamilies.JUNGLE_PLANKS, Items.JUNGLE_BOAT).register()
        val acacia = VanillaWoodKit("acacia", Blocks.ACACIA_LOG, Blocks.ACACIA_SAPLING, Blocks.ACACIA_WOOD, Blocks.STRIPPED_ACACIA_LOG, Blocks.STRIPPED_ACACIA_WOOD, net.minecraft.data.BlockFamilies.ACACIA_PLANKS, Items.ACACIA_BOAT).register()
        val dark_oak = VanillaWoodKit("dark_oak", Blocks.DARK_OAK_LOG, Blocks.DARK_OAK_SAPLING, Blocks.DARK_OAK_WOOD, Blocks.STRIPPED_DARK_OAK_LOG, Blocks.STRIPPED_DARK_OAK_WOOD, net.minecraft.data.BlockFamilies.DARK_OAK_PLANKS, Items.DARK_OAK_BOAT).register()
        /**
         * Crimson and warped pass no boat and set type = "stem". Stems, fungi and hyphae fill the
         * log, sapling and wood places.
         */
        val crimson = VanillaWoodKit("crimson", Blocks.CRIMSON_STEM, Blocks.CRIMSON_FUNGUS, Blocks.CRIMSON_HYPHAE, Blocks.STRIPPED_CRIMSON_STEM, Blocks.STRIPPED_CRIMSON_HYPHAE, net.minecraft.data.BlockFamilies.CRIMSON_PLANKS, type = "stem").register()
        val warped = VanillaWoodKit("warped", Blocks.WARPED_STEM, Blocks.WARPED_FUNGUS, Blocks.WARPED_HYPHAE, Blocks.STRIPPED_WARPED_STEM, Blocks.STRIPPED_WARPED_HYPHAE, net.minecraft.data.BlockFamilies.WARPED_PLANKS, type = "stem").register()
    }

    /**
     * Tiers climb from 1.0 to 14.0, with astral's 8.575 between chaos and nature. Each rune gives
     * exactly one biome, and fire and blood both give DESERT.
     */
    object Rune : KitSystem<RuneItemKit>("rune") {
        val air = rune("air", 1.0, Colors.Rune.air, RuneAltarDimensions.air, Biomes.PLAINS)
        val mind = rune("mind", 2.0, Colors.Rune.mind, RuneAltarDimensions.mind, Biomes.TAIGA)
        val water = rune("water", 3.0, Colors.Rune.water, RuneAltarDimensions.water, Biomes.WARM_OCEAN)
        val earth = rune("earth", 4.0, Colors.Rune.earth, RuneAltarDimensions.earth, Biomes.FOREST)
        val fire = rune("fire", 5.0, Colors.Rune.fire, RuneAltarDimensions.fire, Biomes.DESERT)
        val body = rune("body", 6.0, Colors.Rune.body, RuneAltarDimensions.body, Biomes.BIRCH_FOREST)
        val cosmic = rune("cosmic", 7.0, Colors.Rune.cosmic, RuneAltarDimensions.cosmic, Biomes.FLOWER_FOREST)
        val chaos = rune("chaos", 8.0, Colors.Rune.chaos, RuneAltarDimensions.chaos, Biomes.DARK_FOREST)
        val astral = rune("astral", 8.575, Colors.Rune.astral, RuneAltarDimensions.astral, Biomes.SNOWY_TAIGA)
        val nature = rune("nature", 9.0, Colors.Rune.nature, RuneAltarDimensions.nature, Biomes.JUNGLE)
        val law = rune("law", 10.0, Colors.Rune.law, RuneAltarDimensions.law, Biomes.SUNFLOWER_PLAINS)
        val death = rune("death", 11.0, Colors.Rune.death, RuneAltarDimensions.death, Biomes.SAVANNA)
        val blood = rune("blood", 12.0, Colors.Rune.blood, RuneAltarDimensions.blood, Biomes.DESERT)
        val soul = rune("soul", 13.0, Colors.Rune.soul, RuneAltarDimensions.soul, Biomes.WINDSWEPT_HILLS)
        val infinity = rune("infinity", 14.0, Colors.Rune.infinity, RuneAltarDimensions.infinity, Biomes.SNOWY_SLOPES)

        /** The four elemental runes. */
        val elemental get() = listOf(air, water, earth, fire)

        private fun rune(name: String, tier: Double, color: Int, dimension: com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData, vararg biomes: ResourceKey<Biome>) =
            RuneItemKit(name, tier, color, arrayOf(*biomes), dimension, (tier / 100.0).toFloat()).register()
    }

    /**
     * Each gem holds a lambda for its rune rather than the rune itself, so the Rune object is
     * touched only when the lambda runs, not while Gem initializes. Only air, water, fire and
     * earth runes are used.
     */
    object Gem : KitSystem<GemItemKit>("gem") {
        val opal = GemItemKit("opal", 1.0, Colors.Gem.opal, { Rune.air.rune }).register()
        val jade = GemItemKit("jade", 1.2, Colors.Gem.jade, { Rune.water.rune }).register()
        val topaz = GemItemKit("topaz", 1.5, Colors.Gem.topaz, { Rune.fire.rune }).register()
        val sapphire = GemItemKit("sapphire", 2.0, Colors.Gem.sapphire, { Rune.water.rune }).register()
        val emerald = GemItemKit("emerald", 2.5, Colors.Gem.emerald, { Rune.air.rune }).register()
        val ruby = GemItemKit("ruby", 3.0, Colors.Gem.ruby, { Rune.fire.rune }).register()
        val diamond = GemItemKit("diamond", 4.0, Colors.Gem.diamond, { Rune.earth.rune }).register()
        val dragonstone = GemItemKit("dragonstone", 5.0, Colors.Gem.dragonstone, { Rune.water.rune }).register()
        /**
         * Onyx alone turns capSlayerRange off.
         */
        val onyx = GemItemKit("onyx", 6.0, Colors.Gem.onyx, { Rune.earth.rune }, capSlayerRange = false).register()
    }

    /**
     * The boolean is passed only for green, blue, red and black, the kits from tier 3.0 upward.
     */
    object Leather : KitSystem<LeatherItemKit>("leather") {
        val common = LeatherItemKit("common", 1.0, Colors.Leather.common).register()
        val sand = LeatherItemKit("sand", 1.5, Colors.Leather.sand).register()
        val polar = LeatherItemKit("polar", 2.0, Colors.Leather.polar).register()
        val green = LeatherItemKit("green", 3.0, Colors.Leather.green, true).register()
        val blue = LeatherItemKit("blue", 3.5, Colors.Leather.blue, true).register()
        val red = LeatherItemKit("red", 4.0, Colors.Leather.red, true).register()
        val black = LeatherItemKit("black", 5.0, Colors.Leather.black, true).register()
    }

    /**
     * Tiers rise strictly from guam's 1.0 to torstol's 6.5, so declaration order is tier order.
     */
    object Herb : KitSystem<HerbItemKit>("herb") {
        val guam = HerbItemKit("guam", 1.0, Colors.Herb.guam).register()
        val marrentill = HerbItemKit("marrentill", 1.3, Colors.Herb.marrentill).register()
        val tarromin = HerbItemKit("tarromin", 1.6, Colors.Herb.tarromin).register()
        val harralander = HerbItemKit("harralander", 2.0, Colors.Herb.harralander).register()
        val ranarr = HerbItemKit("ranarr", 2.5, Colors.Herb.ranarr).register()
        val toadflax = HerbItemKit("toadflax", 2.7, Colors.Herb.toadflax).register()
        val irit = HerbItemKit("irit", 3.0, Colors.Herb.irit).register()
        val avantoe = HerbItemKit("avantoe", 3.5, Colors.Herb.avantoe).register()
        val kwuarm = HerbItemKit("kwuarm", 4.0, Colors.Herb.kwuarm).register()
        val snapdragon = HerbItemKit("snapdragon", 4.5, Colors.Herb.snapdragon).register()
        val cadantine = HerbItemKit("cadantine", 5.0, Colors.Herb.cadantine).register()
        val lantadyme = HerbItemKit("lantadyme", 5.5, Colors.Herb.lantadyme).register()
        val dwarfweed = HerbItemKit("dwarfweed", 6.0, Colors.Herb.dwarfweed).register()
        val torstol = HerbItemKit("torstol", 6.5, Colors.Herb.torstol).register()
    }

    object Fruit : KitSystem<FruitItemKit>("fruit") {
        /**
         * Each kit's tree lambda reads Wood.common.log_gen only when it runs, so the Wood system
         * need not be initialized before Fruit.
         */
        val apple = fruit("apple", 1.0, Colors.Fruit.apple)
        val banana = fruit("banana", 1.5, Colors.Fruit.banana)
        val orange = fruit("orange", 2.0, Colors.Fruit.orange)
        val cherry = fruit("cherry", 2.5, Colors.Fruit.cherry)
        val pineapple = fruit("pineapple", 3.0, Colors.Fruit.pineapple)

        /** Fruit trees grow on common wood trunks. */
        private fun fruit(name: String, tier: Double, colors: Colors.Fruit.FruitColors) =
            FruitItemKit(name, tier, { leaves -> BasicTreeFeature(Wood.common.log_gen, leaves) }, colors).register()
    }

    /**
     * Redberry and blueberry pass 4 as the third argument, while jangerberry and whiteberry pass
     * 5.
     */
    object Berry : KitSystem<BerryItemKit>("berry") {
        val redberry = BerryItemKit("redberry", 1.0, 4, Colors.Berry.redberry).register()
        val blueberry = BerryItemKit("blueberry", 1.5, 4, Colors.Berry.blueberry).register()
        val jangerberry = BerryItemKit("jangerberry", 2.5, 5, Colors.Berry.jangerberry).register()
        val whiteberry = BerryItemKit("whiteberry", 3.0, 5, Colors.Berry.whiteberry).register()
    }

    object Crop : KitSystem<CropItemKit>("crop") {
        val onion = CropItemKit("onion", 1.5, Colors.Crop.onion).register()
        val cabbage = CropItemKit("cabbage", 1.7, Colors.Crop.cabbage).register()
        val flax = CropItemKit("flax", 2.0, Colors.Crop.flax).register()
        val tomato = CropItemKit("tomato", 2.2, Colors.Crop.tomato).register()
        val limpwurt = CropItemKit("limpwurt", 3.6, Colors.Crop.limpwurt).register()
        val snapegrass = CropItemKit("snapegrass", 7.1, Colors.Crop.snapegrass).register()
    }

    /**
     * A system with a single kit, tinted with a literal colour rather than an entry of Colors.
     */
    object Seaweed : KitSystem<SeaweedItemKit>("seaweed") {
        val seaweed = SeaweedItemKit("seaweed", 1.0, 0x2E8B57).register()
    }

    /**
     * A shortcut to that one kit; reading it initializes the Seaweed object if nothing has yet.
     */
    val seaweed: SeaweedItemKit get() = Seaweed.seaweed

    /**
     * Each fish names the tool entry that catches it and a biome group. Trout, pike and salmon use
     * the river group and the rest use the ocean group. The tool fields belong to the outer object
     * and are declared above.
     */
    object Fish : KitSystem<FishItemKit>("fish") {
        val shrimp = FishItemKit("shrimp", 1.0, Colors.Fish.shrimp, item_fishing_small_net, FishingBiomeGroup.availableInOceans).register()
        val sardine = FishItemKit("sardine", 1.5, Colors.Fish.sardine, item_fishing_bait_rod, FishingBiomeGroup.availableInOceans).register()
        val herring = FishItemKit("herring", 2.0, Colors.Fish.herring, item_fishing_bait_rod, FishingBiomeGroup.availableInOceans).register()
        val anchovies = FishItemKit("anchovies", 2.5, Colors.Fish.anchovies, item_fishing_small_net, FishingBiomeGroup.availableInOceans).register()
        val trout = FishItemKit("trout", 3.0, Colors.Fish.trout, item_fishing_bait_rod, FishingBiomeGroup.availableInRivers).register()
        val pike = FishItemKit("pike", 3.5, Colors.Fish.pike, item_fishing_bait_rod, FishingBiomeGroup.availableInRivers).register()
        val salmon = FishItemKit("salmon", 4.0, Colors.Fish.salmon, item_fishing_bait_rod, FishingBiomeGroup.availableInRivers).register()
        val tuna = FishItemKit("tuna", 4.5, Colors.Fish.tuna, item_fishing_harpoon, FishingBiomeGroup.availableInOceans).register()
        val lobster = FishItemKit("lobster", 5.0, Colors.Fish.lobster, item_fishing_cage, FishingBiomeGroup.availableInOceans).register()
        val bass = FishItemKit("bass", 5.6, Colors.Fish.bass, item_fishing_big_net, FishingBiomeGroup.availableInOceans).register()
        val swordfish = FishItemKit("swordfish", 6.0, Colors.Fish.swordfish, item_fishing_harpoon, FishingBiomeGroup.availableInOceans).register()
        /**
         * Monkfish, at tier 7.2, uses the small net like shrimp and anchovies.
         */
        val monkfish = FishItemKit("monkfish", 7.2, Colors.Fish.monkfish, item_fishing_small_net, FishingBiomeGroup.availableInOceans).register()
        val shark = FishItemKit("shark", 8.6, Colors.Fish.shark, item_fishing_harpoon, FishingBiomeGroup.availableInOceans).register()
    }

    /**
     * Copper and tin share every argument except name and colour. Down the list, none of the four
     * trailing numbers ever decreases, rising from (1, 3f, 100, 1) to (6, 6f, 4800, 4).
     */
    object Ore : KitSystem<OreItemKit>("ore") {
        val copper = OreItemKit("copper", 1.0, Colors.Ore.copper, 1, 3f, 100, 1).register()
        val tin = OreItemKit("tin", 1.0, Colors.Ore.tin, 1, 3f, 100, 1).register()
        val iron = OreItemKit("iron", 2.0, Colors.Ore.iron, 2, 3.5f, 200, 1).register()
        val silver = OreItemKit("silver", 2.5, Colors.Ore.silver, 2, 3.5f, 400, 1).register()
        val coal = OreItemKit("coal", 3.0, Colors.Ore.coal, 2, 3.5f, 400, 1).register()
        val gold = OreItemKit("gold", 3.5, Colors.Ore.gold, 3, 4f, 600, 2).register()
        val mithril = OreItemKit("mithril", 4.0, Colors.Ore.mithril, 4, 4.5f, 1200, 2).register()
        val adamant = OreItemKit("adamant", 5.0, Colors.Ore.adamant, 5, 5f, 2400, 3).register()
        val rune = OreItemKit("rune", 6.0, Colors.Ore.rune, 6, 6f, 4800, 4).register()

        /**
         * Scans the nine ore kits in order and stops at the first whose item is the given one; any
         * other item gives false.
         */
        fun isOre(item: Item) = any { it.item == item }
    }

    /**
     * Ebony takes its colour from Colors.Ore, while silver and gold use Colors.Metal.
     */
    object Crafting : KitSystem<CraftingItemKit>("crafting") {
        val silver = CraftingItemKit("silver", 1.5, Colors.Metal.silver).register()
        val gold = CraftingItemKit("gold", 2.0, Colors.Metal.gold).register()
        val ebony = CraftingItemKit("ebony", 3.0, Colors.Ore.ebony).register()
    }

    /**
     * Each brother passes a weapon supplier and a details block. That block runs with
     * EquipmentDetails as receiver and calls invoke with the brother's combat type and an
     * equipment object built from the kit. Ahrim is magic, Karil ranged, and the other four melee.
     */
    object Barrows : KitSystem<BarrowsItemKit>("barrows") {
        val ahrim = barrows("ahrim", { ItemStaff(barrowsProps) }) { invoke(CombatTypes.magic, AhrimEquipment(it)) }
        val dharok = barrows("dharok", { ItemMeleeWeapon(barrowsProps) }) { invoke(CombatTypes.melee, DharokEquipment(it)) }
        val guthan = barrows("guthan", { ItemMeleeWeapon(barrowsProps) }) { invoke(CombatTypes.melee, GuthanEquipment(it)) }
        /**
         * Karil's weapon comes from the KarilProjectileLauncher supplier object rather than an
         * inline lambda.
         */
        val karil = barrows("karil", KarilProjectileLauncher) { invoke(CombatTypes.ranged, KarilEquipment(it)) }
        val torag = barrows("torag", { ItemMeleeWeapon(barrowsProps) }) { invoke(CombatTypes.melee, ToragEquipment(it)) }
        val verac = barrows("verac", { ItemMeleeWeapon(barrowsProps) }) { invoke(CombatTypes.melee, VeracEquipment(it)) }

        /**
         * Wraps the weapon so the built item is tinted with 0xFFFFFF and the barrows metal colour.
         * It gives the kit the barrows armour model of its own name and turns the details block
         * into built-in EquipmentDetails for that kit.
         */
        private fun barrows(name: String, weapon: () -> Item, details: EquipmentDetails.(BarrowsItemKit) -> Unit) =
            BarrowsItemKit(barrowsProps, name, { weapon().tint(0xFFFFFF, Colors.Metal.barrows) }, { RSMCModels.barrowsArmor(name) }) { kit ->
                EquipmentDetails.builtin { details(kit) }
            }.register()

        /** The brother's set effect: [script] runs, for [type], while the wearer has all of [kit]'s armour on. */
        fun barrowsPassive(type: CombatType, kit: BarrowsItemKit, script: PassiveEffectScript) =
            PassiveEffect(mapOf(), listOf(FullSetWorn(kit), script))

        /**
         * Active only while kit.hasFullSet holds for the event's entity. barrowsPassive lists it
         * ahead of the brother's script, with an empty map.
         */
        private class FullSetWorn(private val kit: BarrowsItemKit) : PassiveEffectScript {
            override fun isActive(event: CombatEvent) = kit.hasFullSet(event.entity)
        }
    }

    /**
     * Every god kit except Guthix gets GodWarsKit data: a combat type, a special attack and three
     * armour pieces given as name-to-slot pairs. Guthix passes null, so it has only its stats
     * object.
     */
    object God : KitSystem<GodItemKit>("god") {
        /**
         * The only special attack given as a stat modifier rather than a script: 0.25 on
         * powerMelee under the name "gear".
         */
        val armadyl = GodItemKit("armadyl", Colors.God.armadyl, GodWarsKit.Data(CombatTypes.ranged,
            SpecialAttack(50.0, mapOf(com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats.powerMelee to com.teltavel.rsmc.event.combat.Modifier("gear", 0.25))),
            "helmet" to RSMCEquipmentSlot.HEAD, "chestplate" to RSMCEquipmentSlot.CHEST, "chainskirt" to RSMCEquipmentSlot.LEGS), GodArmadylStats).register()
        /**
         * Bandos passes 100.0 as the special attack's first argument, the highest here. Zamorak
         * passes 60.0 and the rest pass 50.0.
         */
        val bandos = GodItemKit("bandos", Colors.God.bandos, GodWarsKit.Data(CombatTypes.melee, SpecialAttack(100.0, scripts = listOf(Warstrike(1.0))),
            "chestplate" to RSMCEquipmentSlot.CHEST, "tassets" to RSMCEquipmentSlot.LEGS, "boots" to RSMCEquipmentSlot.FEET), GodBandosStats).register()
        val saradomin = GodItemKit("saradomin", Colors.God.saradomin, GodWarsKit.Data(CombatTypes.magic, SpecialAttack(50.0, scripts = listOf(HealingBlade(0.5, 10.0, 0.25, 5.0))),
            "hood" to RSMCEquipmentSlot.HEAD, "robe_top" to RSMCEquipmentSlot.CHEST, "robe_bottom" to RSMCEquipmentSlot.LEGS), GodSaradominStats).register()
        val zamorak = GodItemKit("zamorak", Colors.God.zamorak, GodWarsKit.Data(CombatTypes.magic, SpecialAttack(60.0, scripts = listOf(IceCleave(400))),
            "hood" to RSMCEquipmentSlot.HEAD, "garb" to RSMCEquipmentSlot.CHEST, "gown" to RSMCEquipmentSlot.LEGS), GodZamorakStats).register()
        val zaros = GodItemKit("zaros", Colors.God.zaros, GodWarsKit.Data(CombatTypes.melee, SpecialAttack(50.0, scripts = listOf(BloodSacrifice(10.0, 20f))),
            "helm" to RSMCEquipmentSlot.HEAD, "platebody" to RSMCEquipmentSlot.CHEST, "platelegs" to RSMCEquipmentSlot.LEGS), GodZarosStats).register()
        val guthix = GodItemKit("guthix", Colors.God.guthix, null, GodGuthixStats).register()
    }

    /** Potions by doses; each one, drunk, leaves the next smaller one (the 1-dose the empty vial). */
    object Potion {
        /**
         * Doses are declared smallest first because each larger dose's supplier calls get() on the
         * next smaller one while it is constructed. dose1 comes from its own supplier object.
         */
        val dose1 = item("item_potion_1", PotionDose1)
        val dose2 = item("item_potion_2") { ItemPotion(Props.empty, 2, dose1.get(), false).tint(PotionColor) }
        val dose3 = item("item_potion_3") { ItemPotion(Props.empty, 3, dose2.get(), false).tint(PotionColor) }
        /**
         * Only the four-dose potion sits in the herblore group and passes true; the two- and
         * three-dose potions use Props.empty.
         */
        val dose4 = item("item_potion_4") { ItemPotion(Props.herblore, 4, dose3.get(), true).tint(PotionColor) }

        /** The potion of [index] + 1 doses; null outside 0..3. */
        operator fun get(index: Int): Item? = listOf(dose1, dose2, dose3, dose4).getOrNull(index)?.get()

        /**
         * Any stack whose item is not an ItemPotion gives 0.
         */
        fun countDoses(stack: ItemStack): Int = (stack.m_41720_() as? ItemPotion)?.doses ?: 0
    }

    /**
     * Builds elemental staff stacks for two runes at once; steam pairs fire with water in the
     * given wood.
     */
    object CombinationStaves {
        /** A staff of fire and water in [wood]. */
        fun steam(wood: WoodItemKit): ItemStack =
            item_elemental_staff.get().getItem(wood, Rune.fire, Rune.water)
    }

    /** The barrows tools: the five tools of ancient metal, at level 70. */
    val barrowsTools = ToolSet(
        70,
        ToolColor3D(Colors.Wood.elder.first, Colors.Metal.barrows),
        RSMCTier.createAndSort(8, maxUsesBarrows, 15.5f, net.minecraft.resources.ResourceLocation("rsmc", "barrows"), listOf(net.minecraft.resources.ResourceLocation("rsmc", "dragon"))),
        ItemGroups.tools.props.m_41503_(maxUsesBarrows).setNoRepair(),
        GenericToolConstructors,
        { item_bar_ancient.get() },
        { "item_${it}_barrows" },
    )

    /** Attaches the items and blocks to the mod bus, after building every kit system. */
    fun register(bus: IEventBus) {
        // The list itself is discarded. Naming each nested object forces its initializer to run,
        // so every kit system's items, and the potions, are added to ITEMS before the register is
        // attached on the next line. A system left off this list would register only if something
        // else touched it first.
        listOf(Metal, Wood, VanillaWood, Rune, Gem, Leather, Herb, Fruit, Berry, Crop, Seaweed, Fish, Ore, Crafting, Barrows, God, Potion)
        ITEMS.register(bus)
        // Blocks made through block() live in BlockLibrary's register, which is attached here
        // after the items.
        BlockLibrary.register(bus)
    }

    /** Once the items exist: every kit's values, requirements, constructions and guides, and the built-in guides. */
    fun postInit() {
        // Visits every system in KitSystem.kitSystems and calls postInit on each of its kits.
        // Potion and CombinationStaves are not kit systems, so they take no part.
        KitSystem.kitSystems.values.forEach { system -> system.forEach { it.postInit() } }
        // barrowsTools is built at object init with tool level 70 and names of the form
        // item_<tool>_barrows. Its tier comes from RSMCTier.createAndSort with 8, maxUsesBarrows
        // and 15.5f under rsmc:barrows after rsmc:dragon. Its own postInit runs after every kit's.
        barrowsTools.postInit()
        // Registers built-in equipment details for the barrows tool set first, then the built-in
        // guides.
        builtin(EquipmentDetails, BarrowsToolsSet(barrowsTools))
        builtin(Guides, BuiltinGuides)
    }
}
