// Stand-in for Minecraft's EntityRendererProvider: makes an entity renderer from the renderer context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    /** What a renderer is built with: the dispatcher, item renderer, resources, model layers and font. */
    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        /**
         * The item renderer, resource manager and font are kept but, unlike the game's Context,
         * have no getters here.
         */
        private final ItemRenderer itemRenderer;
        private final ResourceManager resourceManager;
        private final EntityModelSet modelSet;
        private final Font font;

        public Context(EntityRenderDispatcher dispatcher, ItemRenderer itemRenderer, ResourceManager resourceManager, EntityModelSet modelSet, Font font) {
            entityRenderDispatcher = dispatcher; this.itemRenderer = itemRenderer; this.resourceManager = resourceManager; this.modelSet = modelSet; this.font = font;
        }
        /** getEntityRenderDispatcher */
        public EntityRenderDispatcher m_174022_() { return entityRenderDispatcher; }
        /** getModelSet */
        public EntityModelSet m_174027_() { return modelSet; }
        public EntityModelSet getModelSet() { return m_174027_(); }
        /** bakeLayer */
        public ModelPart m_174023_(ModelLayerLocation layer) { return modelSet.m_171103_(layer); }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return m_174023_(layer); }
    }
}
