// Stand-in for Minecraft's EntityModelSet: the layer definitions by model layer (the vanilla ones, then those
// mods register in RegisterLayerDefinitions), baked on request.
package net.minecraft.client.model.geom;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PigModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityModelSet {
    private Map<ModelLayerLocation, LayerDefinition> roots = ImmutableMap.of();

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition def = roots.get(location);
        if (def == null) throw new IllegalArgumentException("No model for layer " + location);
        return def.m_171564_();
    }
    /** onResourceManagerReload: collects the layer definitions again */
    public void m_6213_(ResourceManager manager) {
        // Only these twelve vanilla layers exist here, so baking any other vanilla layer throws;
        // Minecraft's version registers every vanilla layer.
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
        layers.put(ModelLayers.PIG, PigModel::m_170800_);
        layers.put(ModelLayers.f_171162_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64));
        layers.put(ModelLayers.f_171166_, () -> LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64));
        layers.put(ModelLayers.f_171164_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0), 64, 32));
        layers.put(ModelLayers.f_171165_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0), 64, 32));
        layers.put(ModelLayers.f_171223_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 64));
        layers.put(ModelLayers.BLAZE, BlazeModel::createBodyLayer);
        layers.put(ModelLayers.CAVE_SPIDER, SpiderModel::createSpiderBodyLayer);
        layers.put(ModelLayers.CREEPER, CreeperModel::createBodyLayer);
        layers.put(ModelLayers.VILLAGER, VillagerModel::createBodyLayer);
        // Zombie villager and armor stand get a plain humanoid mesh here, not the
        // ZombieVillagerModel and ArmorStandModel layers Minecraft uses.
        layers.put(ModelLayers.ZOMBIE_VILLAGER, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 64));
        layers.put(ModelLayers.ARMOR_STAND, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 64));
        Minecraft.postModBus(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<ModelLayerLocation, LayerDefinition> built = new HashMap<>();
        layers.forEach((k, v) -> built.put(k, v.get()));
        roots = built;
    }
}
