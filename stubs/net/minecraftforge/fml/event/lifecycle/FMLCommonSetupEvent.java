// Stand-in for Forge's FMLCommonSetupEvent: a loading stage posted on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's enqueueWork.
 */
public class FMLCommonSetupEvent extends Event {
}
