// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, registered by name when this class loads.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these nine sounds exist here; the game's class declares every vanilla sound.
 */
public class SoundEvents {
    public static final SoundEvent f_11668_ = register("block.anvil.hit");
    public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
    public static final SoundEvent f_11756_ = register("block.beacon.activate");
    public static final SoundEvent f_11835_ = register("entity.drowned.death");
    public static final SoundEvent f_11836_ = register("entity.drowned.hurt");
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
    public static final SoundEvent f_12090_ = register("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12275_ = register("entity.player.levelup");
    public static final SoundEvent f_12541_ = register("item.totem.use");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent sound = new SoundEvent(id);
        sound.setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}
