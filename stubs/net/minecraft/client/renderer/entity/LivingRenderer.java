// Stand-in for Minecraft's LivingRenderer: model, layers and the pre-render scaling hook.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M field_77045_g;
    public final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    @Override public M func_217764_d() { return field_77045_g; }
    public final boolean func_177094_a(LayerRenderer<T, M> layer) { return field_177097_h.add(layer); }
    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTickTime) { }
}
