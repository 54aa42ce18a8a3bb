// Stand-in for Forge's ForgeModelBakery: the current model bakery and its atlas sprites.
package net.minecraftforge.client.model;

import net.minecraft.client.resources.model.AtlasSet;
import net.minecraft.client.resources.model.ModelBakery;

public class ForgeModelBakery extends ModelBakery {
    private static ForgeModelBakery instance;
    private final AtlasSet spriteMap = new AtlasSet();

    public ForgeModelBakery() { instance = this; }
    public static ForgeModelBakery instance() { return instance; }
    public AtlasSet getSpriteMap() { return spriteMap; }
}
