/*
 * Client-side renderer for the cryo creeper. It uses the creeper model with a 0.5F shadow size,
 * adds a charge layer when it is built, and returns one fixed texture in the coldwar namespace.
 */
package dev.brarorio.coldwar.util;

import dev.brarorio.coldwar.entity.monster.CryoCreeper;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.CreeperModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Under Forge's distribution marker this class exists only on the client, so server-side code must
 * not refer to it.
 */
@OnlyIn(Dist.CLIENT)
public class CryoCreeperRenderer extends MobRenderer<CryoCreeper, CreeperModel<CryoCreeper>> {
    private static final ResourceLocation CRYOCREEPER_TEXTURES = new ResourceLocation("coldwar", "textures/entity/cryocreeper/cryocreeper.png");

    public CryoCreeperRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new CreeperModel<>(), 0.5F);
        // The charged overlay is drawn as a layer over the body.
        this.func_177094_a(new CryoCreeperChargeLayer(this));
    }

    /**
     * The same texture comes back for every creeper whatever its state; any charged look comes
     * from the added layer.
     */
    @Override
    public ResourceLocation func_110775_a(CryoCreeper entity) {
        return CRYOCREEPER_TEXTURES;
    }
}
