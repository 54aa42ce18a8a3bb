/*
 * Boots the mod. FML constructs RSMC once, and its init wires the content libraries onto the mod
 * event bus, registers the common config, and subscribes handler objects to the mod bus and to
 * MinecraftForge.EVENT_BUS, adding three mod-bus subscribers only on the client. When FML later
 * posts FMLCommonSetupEvent to this instance, commonSetup registers packets, replaces attributes,
 * finishes item setup, and touches a list of data-manager objects, which makes Kotlin initialize
 * each one. It then registers script classes and finally sets up the builtin plugins. Both blocks
 * run their steps in the order written, and the config step depends on the libraries registered
 * before it.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.client.LayerEventHandler
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.eventhandler.MobVariantEventHandler
import com.teltavel.rsmc.eventhandler.OreMineEventHandler
import com.teltavel.rsmc.eventhandler.RSMCDataEventHandler
import com.teltavel.rsmc.eventhandler.RegenerationEventHandler
import com.teltavel.rsmc.item.ItemEventHandler
import com.teltavel.rsmc.item.data.stackcount.BuiltinStackCounts
import com.teltavel.rsmc.item.data.stackcount.MaxStackCounts
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.casket.Caskets
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.library.Tints
import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.sound.SoundLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.magic.charm.CharmEventHandler
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.magic.charm.scripts.*
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.magic.potion.scripts.ApplyStatusEffect
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.scripts.Damage
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.mobvariant.MobVariantSpawnHandler
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.BuiltinFishing
import com.teltavel.rsmc.plugins.builtin.SkillRemove
import com.teltavel.rsmc.plugins.builtin.SkillRequired
import com.teltavel.rsmc.plugins.builtin.barrows.BarrowsDynamicDrops
import com.teltavel.rsmc.plugins.builtin.barrows.BarrowsPreRoll
import com.teltavel.rsmc.plugins.builtin.block.*
import com.teltavel.rsmc.plugins.builtin.godwars.*
import com.teltavel.rsmc.plugins.builtin.items.equipment.*
import com.teltavel.rsmc.plugins.builtin.mobs.BuiltinDropTables
import com.teltavel.rsmc.plugins.builtin.mobs.barrows.Wights
import com.teltavel.rsmc.plugins.builtin.mobs.nether.Blaze
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.CaveSpider
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Creeper
import com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile.Spider
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropTalisman
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Poisonous
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.plugins.builtin.mobs.slayer.Gargoyle
import com.teltavel.rsmc.plugins.builtin.pickpockets.BuiltinPickpockets
import com.teltavel.rsmc.plugins.builtin.pickpockets.PickpocketHandler
import com.teltavel.rsmc.plugins.builtin.spells.lunar.BuiltinLunarSpells
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.*
import com.teltavel.rsmc.plugins.builtin.treasuretrails.BuiltinTreasureTrails
import com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts.RandomItems
import com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts.RandomLocation
import com.teltavel.rsmc.recipe.RecipeEventHandler
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipes
import com.teltavel.rsmc.recipe.artisan.scripts.ArtisanRepair
import com.teltavel.rsmc.recipe.charming.CharmingRecipes
import com.teltavel.rsmc.recipe.combine.CombinationRecipes
import com.teltavel.rsmc.recipe.combine.scripts.ItemScrapping
import com.teltavel.rsmc.recipe.combine.scripts.PotionCombination
import com.teltavel.rsmc.recipe.combine.scripts.ToolCombination
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.recipe.smithing.AnvilRecipes
import com.teltavel.rsmc.recipe.smithing.SmeltingRecipes
import com.teltavel.rsmc.reflect.ReplaceAttributes
import com.teltavel.rsmc.skill.BreakRequirementEventHandler
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillEventHandler
import com.teltavel.rsmc.skill.ToolRequirements
import com.teltavel.rsmc.skill.combat.CombatEventHandler
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.RequireSlayerTask
import com.teltavel.rsmc.skill.combat.equipment.passive.scripts.barrows.*
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.*
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.godsword.*
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.DamageBoost
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.misc.ResetCooldown
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.hunter.HunterTraps
import com.teltavel.rsmc.skill.prayer.PrayerEventHandler
import com.teltavel.rsmc.skill.prayer.curses.BuiltinAncientCurses
import com.teltavel.rsmc.skill.prayer.curses.scripts.*
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.prayer.standard.scripts.*
import com.teltavel.rsmc.skill.slayer.SlayerEventHandler
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.spawner.SpawnerEventHandler
import com.teltavel.rsmc.statuseffects.StatusEffectEventHandler
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.statuseffects.scripts.Poison
import com.teltavel.rsmc.treasuretrails.ClueDifficulties
import com.teltavel.rsmc.treasuretrails.Clues
import com.teltavel.rsmc.world.gen.WorldGenEventHandler
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.fml.loading.FMLEnvironment

/**
 * FML finds this annotation and builds one instance of the class; the id has to match the modId
 * the mod declares to Forge.
 */
@Mod("rsmc")
class RSMC {
    /**
     * Everything here happens before FMLCommonSetupEvent can reach commonSetup, because the
     * subscription that delivers that event is itself made in this block.
     */
    init {
        // The mod bus is read once, during construction, and shared by every mod-bus registration
        // below.
        val bus = FMLJavaModLoadingContext.get().modEventBus
        // The ore kits define their config entries as ItemLibrary loads, before the spec is built.
        ItemLibrary.register(bus)
        // The remaining libraries each get the same mod bus after ItemLibrary, in the order
        // written, and all of them come before the config spec is read.
        BlockEntityLibrary.register(bus)
        EntityLibrary.register(bus)
        FeatureLibrary.register(bus)
        BiomeLibrary.register(bus)
        SoundLibrary.register(bus)
        ContainerLibrary.register(bus)
        ParticleSplatOption.register(bus)
        // Reading RSMCConfig.spec here triggers its lazy builder.build(), so every config entry
        // must be defined by now; an RSMCConfig.Ores.Config created after this point would not be
        // in the spec registered here. COMMON config is registered regardless of the distribution.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RSMCConfig.spec)
        // Capabilities joins the mod bus here and MinecraftForge.EVENT_BUS in the list below, so
        // it receives events from both buses.
        bus.register(Capabilities)
        // Subscribing this instance lets its @SubscribeEvent method, commonSetup, receive
        // FMLCommonSetupEvent; without this line, none of the setup steps below would run.
        bus.register(this)
        bus.register(PostSetup)
        // Each object in this list goes onto the game-wide MinecraftForge.EVENT_BUS, not the mod
        // bus, and unlike the three below they are registered on every distribution.
        listOf(
            Capabilities, RSMCDataEventHandler, ScriptEventHandlers, MobVariantEventHandler, OreMineEventHandler,
            ItemEventHandler, RecipeEventHandler, PickpocketHandler, CombatEventHandler, SkillEventHandler,
            PrayerEventHandler, SlayerEventHandler, BreakRequirementEventHandler, StatusEffectEventHandler,
            CharmEventHandler, MobVariantSpawnHandler, SpawnerEventHandler,
            ContainerShop, ContainerTrading, WorldGenEventHandler, RegenerationEventHandler,
        ).forEach { MinecraftForge.EVENT_BUS.register(it) }
        // On a dedicated server, ClientSetup, Tints and LayerEventHandler are never referenced, so
        // their classes are not loaded or initialized there.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.register(ClientSetup)
            bus.register(Tints)
            bus.register(LayerEventHandler)
        }
    }

    /**
     * Called once through the mod bus when common setup is posted; construction is finished by
     * then, and each step here starts only after the previous one returns.
     */
    @SubscribeEvent
    fun commonSetup(event: FMLCommonSetupEvent) {
        // Packet registration is the first setup step, ahead of attribute replacement and item
        // post-init.
        RSMCPacketHandler.register()
        ReplaceAttributes.replace()
        // This second ItemLibrary step always follows ItemLibrary.register(bus), because
        // construction precedes this event.
        ItemLibrary.postInit()
        // A data manager reads its JSON only if it exists by then.
        listOf(PotionEffects, MagicSpells, SpellBooks, Charms, ScriptEventHandlers, ClueDifficulties, Clues, FishingRecipes, CharmingRecipes,
            ArtisanRecipes, CombinationRecipes, SmeltingRecipes, AnvilRecipes, EquipmentDetails, ItemVariants, ItemSets, Caskets, ItemValues,
            MaxStackCounts, MobVariants, StatusEffects, HunterTraps, ToolRequirements, Prefabs, Constructions, PrayerBooks, SlayerMonsters,
            SlayerTasks, Pickpockets, Guides, BreakRequirements, DropTables, EntitySpawners,
        )
        // Takes KClass references, not instances: for some scripts the nested Provider class is
        // passed and for others the script class itself. The call comes after the data-manager
        // objects above have been initialized and before the plugins are set up.
        RSMCPlugins.pluginManager.registerScripts(
            SkillRequired.Provider::class, SkillRemove.Provider::class, ExtraSkillDrop.Provider::class,
            ExpPerItem.Provider::class, DropNote.Provider::class, DropTalisman::class, Combat::class, Poisonous::class,
            RandomSpellSelect::class, RandomLocation::class, RandomItems::class, BarrowsPreRoll::class,
            BarrowsDynamicDrops.Provider::class, ArtisanRepair.Provider::class, ItemScrapping.Provider::class,
            ToolCombination.Provider::class, PotionCombination::class, Protect.Provider::class, Deflect::class,
            SoulSplit::class, Wrath::class, Preserve::class, RapidHeal::class, RapidRestore::class, Redemption::class,
            RequireSlayerTask::class, ActivateRandomly::class, BlightedAura::class, Corruption::class, Defiler::class,
            Infestation::class, WretchedStrength::class, Puncture::class, Rampage::class, Sever::class, Smash::class,
            Warstrike::class, HealingBlade::class, BloodSacrifice::class, IceCleave::class, DamageBoost::class,
            ResetCooldown::class, Binding::class, Cleaner::class, ConsumeOnAttack::class, Wealth::class,
            CureOther::class, CureMe::class, CureGroup::class, Geomancy::class, CurePlant::class, FertileSoil::class,
            EnergyTransfer::class, HealOther::class, HealGroup::class, Humidify::class, SpinFlax::class,
            SuperglassMake::class, TanLeather::class, StringJewelry::class, PlankMake::class, ChargeJewelry::class,
            ApplyStatusEffect::class, Poison::class, Damage::class,
        )
        // Builds a fresh instance of each builtin plugin and passes a second list of lambdas; the
        // lambda calling builtin(PrayerBooks, BuiltinAncientCurses) is only created here and runs
        // whenever setup invokes it.
        RSMCPlugins.pluginManager.setup(
            listOf(
                FarmingDrops(), LogDrops(), OreDrops(), GodWarsShared(), Armadyl(), Bandos(), Saradomin(), Zamorak(),
                BuiltinBlackMask(), GraniteMaul(), MiscItems(), NosePeg(), GhostlyRobes(), BuiltinDropTables(),
                Blaze(), Spider(), CaveSpider(), Creeper(), Gargoyle(), Wights(), BuiltinPickpockets(), BuiltinTreasureTrails(),
                BuiltinFishing(), BuiltinStackCounts(), BuiltinLunarSpells(),
            ),
            listOf({ builtin(PrayerBooks, BuiltinAncientCurses) }),
        )
    }
}
