// Stand-in for Forge's LivingHealEvent: posted before a living entity heals; the amount can be changed.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingHealEvent extends LivingEvent {
    private float amount;
    public LivingHealEvent(LivingEntity entity, float amount) { super(entity); this.amount = amount; }
    public float getAmount() { return amount; }
}
