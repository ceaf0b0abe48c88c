/*
 * Plays a wind sound on the client during rain, when enabled in the common config. After each
 * rain-particle pass of WorldRenderer, a per-renderer countdown decides whether a sound is due.
 * The sound is full-volume at the camera's block when that block is exposed, quieter when an
 * exposed spot lies within five blocks, and otherwise retried after a short delay. getWindFactor
 * and isWindy both read the shadowed client world.
 */
package dev.brarorio.coldwar.mixins;

import com.alcatrazescapee.primalwinter.client.ModSoundEvents;

import dev.brarorio.coldwar.ColdWar;
import dev.brarorio.coldwar.util.BlockUtils;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(WorldRenderer.class)
public abstract class WindSoundMixin {
    /**
     * Countdown in render-pass calls. A sound is considered only after it drops below zero, and
     * each played sound resets it to 20 to 39.
     */
    private int windSoundTime = 0;

    @Shadow
    private ClientWorld field_72769_h;

    @Inject(method = "addRainParticles", at = @At("RETURN"))
    public void inject$tickRain(ActiveRenderInfo renderInfo, CallbackInfo ci) {
        if (ColdWar.COMMON_CONFIG.getWindSounds()) {
            // The rain value is divided by 1 or 2 depending on a static Minecraft flag. The test
            // passes only when the result is positive.
            if (!(this.field_72769_h.func_72867_j(1.0F) / (Minecraft.func_71375_t() ? 1.0F : 2.0F) <= 0.0F)) {
                // Post-decrement compares the old value. From 0 the test fails and stores -1, and
                // the next call passes.
                if (this.windSoundTime-- < 0) {
                    // A new Random is created on each due check rather than shared.
                    Random random = new Random();
                    BlockPos blockPos = new BlockPos(renderInfo.func_216780_d());
                    // When the camera's own block is exposed, the sound plays at volume 0.15 and
                    // pitch 0.7.
                    if (this.isWindy(blockPos)) {
                        this.windSoundTime = 20 + random.nextInt(20);
                        this.field_72769_h.func_184156_a(blockPos, ModSoundEvents.WIND.get(), SoundCategory.WEATHER, 0.15F, 0.7F, true);
                    } else {
                        // Quieter wind the farther away the nearest exposed spot is
                        float windFactor = this.getWindFactor(blockPos);
                        // getWindFactor returns -1 when no exposed spot was found, which leads to
                        // the retry branch.
                        if (windFactor > 0.0F) {
                            // Volume drops by 0.01 per unit of distance. At distance 5 it is 0.10,
                            // and at the cube's far corner, about 8.66, it is about 0.063.
                            float volumeMod = 0.15F - windFactor * 0.01F;
                            this.windSoundTime = 20 + random.nextInt(20);
                            this.field_72769_h.func_184156_a(blockPos, ModSoundEvents.WIND.get(), SoundCategory.WEATHER, volumeMod, 0.3F, true);
                        } else {
                            // The counter is negative here. From a stored -1 it becomes -2, then
                            // 3, so the check is skipped for the next four calls.
                            this.windSoundTime += 5;
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the 11×11×11 cube around the position and returns a distance measure to the first
     * windy spot met in the map's iteration order, or -1 if none.
     */
    private float getWindFactor(BlockPos blockPos) {
        Map<BlockPos, BlockState> adjacentBlocks = BlockUtils.getAdjacentBlockStates(this.field_72769_h, blockPos, 5);
        for (BlockPos bp : adjacentBlocks.keySet()) {
            if (this.isWindy(bp)) {
                return MathHelper.func_76133_a(bp.func_177951_i(blockPos));
            }
        }

        return -1.0F;
    }

    /**
     * A position counts as windy when the block above it is exactly the default state of
     * Blocks.field_150350_a and the world's func_175710_j test on the position passes. The boxed
     * result is unboxed where it is used.
     */
    private Boolean isWindy(BlockPos blockPos) {
        return this.field_72769_h.func_180495_p(blockPos.func_177984_a()) == Blocks.field_150350_a.func_176223_P() && this.field_72769_h.func_175710_j(blockPos);
    }
}
