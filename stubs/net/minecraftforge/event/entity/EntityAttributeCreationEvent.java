// Stand-in for Forge's EntityAttributeCreationEvent: posted on the mod bus so mods give their living entity types
// an attribute supplier.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        // Only vanilla types throw on a repeat. Forge throws for any type that already has
        // attributes.
        if (DefaultAttributes.m_22301_(type) && type.getRegistryName() != null && "minecraft".equals(type.getRegistryName().getNamespace()))
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
        DefaultAttributes.put(type, supplier);
    }
}
