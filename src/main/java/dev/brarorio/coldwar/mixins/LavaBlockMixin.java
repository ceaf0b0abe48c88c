/*
 * Runs BlockFreezeCommon.unfreezeBlockHandler with the world, position and random source at the
 * start of each LavaFluid.randomTick call.
 */
package dev.brarorio.coldwar.mixins;

import dev.brarorio.coldwar.util.BlockFreezeCommon;

import java.util.Random;

import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.LavaFluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LavaFluid.class)
public class LavaBlockMixin {

    /**
     * The injection is not cancellable, so the original lava random tick always runs afterwards,
     * unchanged.
     */
    @Inject(at = @At("HEAD"), method = "randomTick")
    @SuppressWarnings("deprecation")
    private void randomTick(World worldIn, BlockPos pos, FluidState state, Random random, CallbackInfo callback) {
        BlockFreezeCommon.unfreezeBlockHandler(worldIn, pos, random);
    }

}
