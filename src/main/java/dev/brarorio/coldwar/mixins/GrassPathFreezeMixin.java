/*
 * Replaces GrassPathBlock.tick: the callback is always cancelled, so the original body never runs.
 */
package dev.brarorio.coldwar.mixins;

import dev.brarorio.coldwar.util.BlockFreezeCommon;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.block.GrassPathBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GrassPathBlock.class)
public class GrassPathFreezeMixin {

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    @SuppressWarnings("deprecation")
    private void randomTick(BlockState state, ServerWorld worldIn, BlockPos pos, Random random, CallbackInfo callback) {
        // When the state fails func_196955_c at pos, FarmlandBlock.func_199610_d handles it.
        // Otherwise BlockFreezeCommon.freezeBlockHandler gets the tick, and whatever it does with
        // the callback, cancellation still follows.
        if (!state.func_196955_c(worldIn, pos)) {
            FarmlandBlock.func_199610_d(state, worldIn, pos);
        } else {
            BlockFreezeCommon.freezeBlockHandler(state, worldIn, pos, random, callback);
        }
        callback.cancel();
    }

}
