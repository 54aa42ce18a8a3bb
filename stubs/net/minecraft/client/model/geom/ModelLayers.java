// Stand-in for Minecraft's ModelLayers: the vanilla model layers the mod and the vanilla renderers use.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation PIG = create("pig"), ARMOR_STAND = create("armor_stand"), BLAZE = create("blaze"),
        CAVE_SPIDER = create("cave_spider"), CREEPER = create("creeper"), VILLAGER = create("villager"), ZOMBIE_VILLAGER = create("zombie_villager");
    /** PLAYER */
    public static final ModelLayerLocation f_171162_ = create("player");
    /** PLAYER_INNER_ARMOR, PLAYER_OUTER_ARMOR */
    public static final ModelLayerLocation f_171164_ = create("player", "inner_armor"), f_171165_ = create("player", "outer_armor");
    /** PLAYER_SLIM */
    public static final ModelLayerLocation f_171166_ = create("player_slim");
    /** ZOMBIE */
    public static final ModelLayerLocation f_171223_ = create("zombie");

    private static ModelLayerLocation create(String model) { return create(model, "main"); }
    /**
     * Minecraft's version also records each location in a set and throws on a duplicate; this stub
     * records nothing.
     */
    private static ModelLayerLocation create(String model, String layer) { return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer); }
}
