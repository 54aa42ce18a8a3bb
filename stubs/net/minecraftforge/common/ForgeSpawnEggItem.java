// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg whose entity type is supplied later (by a RegistryObject).
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Item.Properties props) {
        super(null, background, highlight, props);
        this.typeSupplier = type;
    }
    @Override protected EntityType<?> getDefaultType() { return typeSupplier.get(); }
}
