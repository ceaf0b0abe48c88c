// Stand-in for Minecraft's EnergyLayer (the charged swirl).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Lacks Minecraft's render step that calls the three hooks.
 */
public abstract class EnergyLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    public EnergyLayer(IEntityRenderer<T, M> renderer) { super(renderer); }

    protected abstract float func_225634_a_(float value);
    protected abstract ResourceLocation func_225633_a_();
    protected abstract EntityModel<T> func_225635_b_();
}
