/*
 * Draws the snow spider with the spider model at 70% size, with a shadow shrunk to match and its
 * own texture.
 */
package dev.brarorio.coldwar.util;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.brarorio.coldwar.entity.monster.SnowSpider;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SnowSpiderRenderer extends SpiderRenderer<SnowSpider> {
    private static final ResourceLocation SNOWSPIDER_TEXTURES = new ResourceLocation("coldwar", "textures/entity/snow_spider/snow_spider.png");

    public SnowSpiderRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn);
        // The shadow radius is scaled by the same 0.7 as the model, so it matches the smaller
        // body.
        this.field_76989_e *= 0.7F;
    }

    @Override
    protected void func_225620_a_(SnowSpider snowSpider, MatrixStack matrixStack, float partialTickTime) {
        // Applied to the matrix before the model is drawn, shrinking it evenly on all three axes.
        matrixStack.func_227862_a_(0.7F, 0.7F, 0.7F);
    }

    @Override
    public ResourceLocation func_110775_a(SnowSpider entity) {
        return SNOWSPIDER_TEXTURES;
    }
}
