// Stand-in for Forge's mod loader: does the host's part of starting a mod. It initialises the vanilla content,
// constructs the @Mod class with its mod event bus, fires each registry's Register event (blocks, then items, then
// the rest), the capability and attribute events, builds the client (on the client), then common set-up, client
// set-up and load completion.
package net.minecraftforge.fml;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryEvent;

public class ModLoader {
    private static Object loaded;

    private static final String[] VANILLA = {
        "net.minecraft.world.level.block.Blocks", "net.minecraft.data.BlockFamilies", "net.minecraft.world.level.material.Fluids",
        "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.level.biome.Biomes", "net.minecraft.tags.FluidTags",
        "net.minecraft.tags.ItemTags", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
        "net.minecraft.sounds.SoundEvents", "net.minecraft.world.entity.npc.VillagerProfession"};

    /** Loads the mod once per process and returns its instance; later calls return the same instance. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized Object load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        if (loaded != null) return loaded;
        for (String holder : VANILLA) Class.forName(holder, true, ModLoader.class.getClassLoader());
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegistryEvent.Register(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new EntityAttributeCreationEvent());
        if (dist == Dist.CLIENT) Minecraft.m_91087_();
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        modBus.post(new FMLLoadCompleteEvent());
        loaded = mod;
        return mod;
    }
}
