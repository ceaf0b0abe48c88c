// Stand-in for Minecraft's SpiderRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.util.ResourceLocation;

public class SpiderRenderer<T extends SpiderEntity> extends MobRenderer<T, EntityModel<T>> {
    private static final ResourceLocation SPIDER_TEXTURES = new ResourceLocation("textures/entity/spider/spider.png");

    /**
     * Minecraft adds an eyes layer here; this stub adds none.
     */
    public SpiderRenderer(EntityRendererManager manager) { super(manager, new EntityModel<>(), 0.8F); }

    @Override public ResourceLocation func_110775_a(T entity) { return SPIDER_TEXTURES; }
}
