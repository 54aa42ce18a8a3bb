// Stand-in for Forge's TierSortingRegistry: tool tiers by name, ordered after the tiers (or names) they follow.
// A tier is right for a block's drops unless the block needs a tier sorted above it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.state.BlockState;

public class TierSortingRegistry {
    private static final Map<ResourceLocation, Tier> tiers = new LinkedHashMap<>();
    private static final List<Tier> sorted = new ArrayList<>();
    static {
        for (Tiers t : new Tiers[]{Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE}) {
            ResourceLocation name = new ResourceLocation(t.name().toLowerCase(java.util.Locale.ROOT));
            tiers.put(name, t);
            sorted.add(t);
        }
    }

    /** Adds a tier after the last of `after` (tiers or their names) that is known; returns it. */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (tiers.containsKey(name)) throw new IllegalStateException("Duplicate tier name " + name);
        // The before list is ignored here, while Forge orders tiers by both lists.
        int at = 0;
        for (Object o : after) {
            Tier t = o instanceof Tier x ? x : tiers.get(o instanceof ResourceLocation r ? r : new ResourceLocation(String.valueOf(o)));
            int i = sorted.indexOf(t);
            if (i >= 0) at = Math.max(at, i + 1);
        }
        tiers.put(name, tier);
        sorted.add(at, tier);
        return tier;
    }
    /** Blocks here carry no tier requirement, so every sorted tier is right. */
    public static boolean isCorrectTierForDrops(Tier tier, BlockState state) { return true; }
}
