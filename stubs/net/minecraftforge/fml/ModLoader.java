// Stand-in for Forge's mod loader: does the host's part of starting a mod. It constructs the @Mod class with its
// mod event bus, fires each registry's Register event (blocks, then items, then the rest), then common set-up,
// client set-up (on the client) and load completion.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;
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

    /** Loads the mod once per process and returns its instance; later calls return the same instance. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized Object load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        if (loaded != null) return loaded;
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegistryEvent.Register(registry));
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
        modBus.post(new FMLLoadCompleteEvent());
        loaded = mod;
        return mod;
    }
}
