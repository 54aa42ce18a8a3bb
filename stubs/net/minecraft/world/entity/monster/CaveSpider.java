// Stand-in for Minecraft's CaveSpider: the vanilla mob, with no behaviour beyond a monster's here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CaveSpider extends Monster {
    public CaveSpider(EntityType<? extends CaveSpider> type, Level level) { super(type, level); }
}
