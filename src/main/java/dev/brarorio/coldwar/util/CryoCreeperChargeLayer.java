/*
 * Client render layer that draws the charged-creeper energy overlay for CryoCreeper, with its own
 * texture, a creeper model inflated by 2.0, and a scaled texture offset.
 */
package dev.brarorio.coldwar.util;

import dev.brarorio.coldwar.entity.monster.CryoCreeper;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.EnergyLayer;
import net.minecraft.client.renderer.entity.model.CreeperModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CryoCreeperChargeLayer extends EnergyLayer<CryoCreeper, CreeperModel<CryoCreeper>> {

    private static final ResourceLocation LIGHTNING_TEXTURE = new ResourceLocation("coldwar", "textures/entity/cryocreeper/cryocreeper_armor.png");
    /**
     * The 2.0 passed to the model constructor enlarges it so the overlay sits outside the base
     * model.
     */
    private final CreeperModel<CryoCreeper> creeperModel = new CreeperModel<>(2.0F);

    public CryoCreeperChargeLayer(IEntityRenderer<CryoCreeper, CreeperModel<CryoCreeper>> renderer) {
        super(renderer);
    }

    /**
     * Scales the offset input by 0.01, so 250 becomes 2.5.
     */
    protected float func_225634_a_(float value) {
        return value * 0.01F;
    }

    protected ResourceLocation func_225633_a_() {
        return LIGHTNING_TEXTURE;
    }

    protected EntityModel<CryoCreeper> func_225635_b_() {
        return creeperModel;
    }
}
