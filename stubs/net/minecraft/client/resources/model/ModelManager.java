// Stand-in for Minecraft's ModelManager: the baked models by location, with the missing model for the rest;
// a reload starts a new bakery.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.model.ForgeModelBakery;

public class ModelManager {
    private final Map<ResourceLocation, BakedModel> bakedRegistry = new HashMap<>();
    private BakedModel missingModel;

    /** onResourceManagerReload */
    public void m_6213_(ResourceManager manager) {
        ForgeModelBakery bakery = new ForgeModelBakery();
        // Never refilled, so lookups give the missing model, unlike Minecraft.
        bakedRegistry.clear();
        missingModel = bakery.m_119341_(new ResourceLocation("builtin/missing"))
            .m_7611_(bakery, bakery.getSpriteMap()::m_117971_, BlockModelRotation.X0_Y0, new ResourceLocation("builtin/missing"));
    }
    /** getModel */
    public BakedModel m_119422_(ResourceLocation location) { return bakedRegistry.getOrDefault(location, missingModel); }
    /** getMissingModel */
    public BakedModel m_119409_() { return missingModel; }
}
