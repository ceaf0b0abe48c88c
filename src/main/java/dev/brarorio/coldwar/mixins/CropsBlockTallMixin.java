/*
 * Keeps func_225535_a_ and func_225542_b_ on CropsBlockTall from running in low sky light. Both
 * pass their world and position to preventGrowth, which cancels the call unless BlockUtils finds a
 * coldwar:artificial_suns tagged state.
 */
package dev.brarorio.coldwar.mixins;

import cofh.core.block.crops.CropsBlockTall;

import dev.brarorio.coldwar.util.BlockUtils;

import java.util.Random;

import net.minecraft.block.BlockState;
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

@Mixin(CropsBlockTall.class)
public class CropsBlockTallMixin {

    /**
     * remap = false makes Mixin match these method names exactly as written instead of mapping
     * them.
     */
    @Inject(at = @At("HEAD"), method = "func_225535_a_", cancellable = true, remap = false)
    @SuppressWarnings("all")
    private void growProxy(ServerWorld worldIn, Random rand, BlockPos pos, BlockState state, CallbackInfo callback) {
        preventGrowth(worldIn, pos, callback);
    }

    @Inject(at = @At("HEAD"), method = "func_225542_b_", cancellable = true, remap = false)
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
