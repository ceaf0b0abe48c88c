/*
 * Cancels CropsBlock.grow and CropsBlock.randomTick at their start when sky light is too low and
 * BlockUtils finds no coldwar:artificial_suns tagged state. Otherwise the originals run unchanged.
 */
package dev.brarorio.coldwar.mixins;

import dev.brarorio.coldwar.util.BlockUtils;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CropsBlock.class)
public class CropsBlockMixin {

    @Inject(at = @At("HEAD"), method = "grow", cancellable = true)
    @SuppressWarnings("all")
    private void growProxy(World worldIn, BlockPos pos, BlockState state, CallbackInfo callback) {
        preventGrowth(worldIn, pos, callback);
    }

    @Inject(at = @At("HEAD"), method = "randomTick", cancellable = true)
    @SuppressWarnings("all")
    private void randomTickProxy(BlockState state, ServerWorld worldIn, BlockPos pos, Random random, CallbackInfo callback) {
        preventGrowth(worldIn, pos, callback);
    }

    private void preventGrowth(World worldIn, BlockPos pos, CallbackInfo callback) {
        // Too little sky light and no artificial sun nearby
        if (worldIn.func_226658_a_(LightType.SKY, pos) <= 12 && BlockUtils.getAdjacentBlockStates(worldIn, pos, 3, BlockTags.func_199896_a()
                .func_241834_b(new ResourceLocation("coldwar", "artificial_suns"))
                .func_230236_b_()).isEmpty()) {
            callback.cancel();
        }
    }

}
