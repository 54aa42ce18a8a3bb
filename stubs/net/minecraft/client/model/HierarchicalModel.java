// Stand-in for Minecraft's HierarchicalModel: a model whose parts all hang from one root part, drawn from it.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart root();
    @Override public void m_7695_(PoseStack poses, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root().m_104306_(poses, consumer, light, overlay, r, g, b, a);
    }
}
