// Stand-in for Minecraft's EntityRenderers: the renderer provider of each entity type (vanilla ones and those
// registered through Forge's RegisterRenderers), and the two player renderers. Each vanilla type here has its
// renderer: the living ones a living renderer, the item and the firework rocket one that draws nothing itself.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    static {
        // Only these types get renderers here, while Minecraft registers one for every entity
        // type.
        m_174036_(EntityType.ARMOR_STAND, ArmorStandRenderer::new);
        m_174036_(EntityType.BLAZE, BlazeRenderer::new);
        m_174036_(EntityType.CAVE_SPIDER, CaveSpiderRenderer::new);
        m_174036_(EntityType.CREEPER, CreeperRenderer::new);
        // NoopRenderer here; Minecraft uses FireworkEntityRenderer and ItemEntityRenderer.
        m_174036_(EntityType.FIREWORK_ROCKET, NoopRenderer::new);
        m_174036_(EntityType.ITEM, NoopRenderer::new);
        m_174036_(EntityType.PIG, PigRenderer::new);
        m_174036_(EntityType.VILLAGER, VillagerRenderer::new);
        m_174036_(EntityType.ZOMBIE_VILLAGER, ZombieVillagerRenderer::new);
    }

    /** register */
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    /** createEntityRenderers */
    public static Map<EntityType<?>, EntityRenderer<?>> m_174049_(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        PROVIDERS.forEach((type, provider) -> {
            try {
                renderers.put(type, provider.m_174009_(context));
            } catch (Exception e) {
                throw new IllegalArgumentException("Failed to create model for " + type.getRegistryName(), e);
            }
        });
        return renderers;
    }
    /** createPlayerRenderers */
    public static Map<String, EntityRenderer<? extends Player>> m_174051_(EntityRendererProvider.Context context) {
        Map<String, EntityRenderer<? extends Player>> renderers = new HashMap<>();
        renderers.put("default", new PlayerRenderer(context, false));
        renderers.put("slim", new PlayerRenderer(context, true));
        return renderers;
    }
}
