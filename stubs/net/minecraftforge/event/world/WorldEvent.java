// Stand-in for Forge's WorldEvent: posted on MinecraftForge.EVENT_BUS when a level is loaded, saved or unloaded.
package net.minecraftforge.event.world;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
    /**
     * No getWorld here, unlike Forge.
     */
    private final LevelAccessor world;

    public WorldEvent(LevelAccessor world) { this.world = world; }

    public static class Load extends WorldEvent { public Load(LevelAccessor world) { super(world); } }
    public static class Unload extends WorldEvent { public Unload(LevelAccessor world) { super(world); } }
    public static class Save extends WorldEvent { public Save(LevelAccessor world) { super(world); } }
}
