// Stand-in for Forge's EntityItemPickupEvent: a player is about to pick up an item entity. Canceling stops it;
// the result ALLOW takes the item entity without putting it in the inventory.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class EntityItemPickupEvent extends PlayerEvent {
    private final ItemEntity item;
    private Event.Result result = Event.Result.DEFAULT;
    public EntityItemPickupEvent(Player player, ItemEntity item) { super(player); this.item = item; }
    public ItemEntity getItem() { return item; }
    /**
     * Always DEFAULT: no setter here, unlike Forge.
     */
    public Event.Result getResult() { return result; }
}
