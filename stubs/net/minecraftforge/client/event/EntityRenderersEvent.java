// Stand-in for Forge's EntityRenderersEvent: posted on the mod bus while the entity models and renderers are
// built: layer definitions, then renderer providers, then (renderers built) AddLayers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    /**
     * Has no registerLayerDefinition method, unlike Forge's event, so mods cannot add model layers
     * through this stub.
     */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) { this.layers = layers; }
    }

    /**
     * Has no registerBlockEntityRenderer method, unlike Forge's event, which also registers block
     * entity renderers.
     */
    public static class RegisterRenderers extends EntityRenderersEvent {
        /** Gives the entity type its renderer provider (EntityRenderers.register). */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            EntityRenderers.m_174036_(entityType, provider);
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRenderer<?>> renderers;
        private final Map<String, EntityRenderer<? extends Player>> skinMap;
        private final EntityModelSet entityModels;

        public AddLayers(Map<EntityType<?>, EntityRenderer<?>> renderers, Map<String, EntityRenderer<? extends Player>> skinMap, EntityModelSet entityModels) {
            this.renderers = renderers; this.skinMap = skinMap; this.entityModels = entityModels;
        }
        /** The player skin names: "default" and "slim". */
        public java.util.Set<String> getSkins() { return skinMap.keySet(); }
        @SuppressWarnings("unchecked")
        public <R extends LivingEntityRenderer<? extends Player, ?>> R getSkin(String skinName) { return (R) skinMap.get(skinName); }
        @SuppressWarnings("unchecked")
        public <T extends LivingEntity, R extends LivingEntityRenderer<T, ?>> R getRenderer(EntityType<? extends T> type) { return (R) renderers.get(type); }
        public EntityModelSet getEntityModels() { return entityModels; }
    }
}
