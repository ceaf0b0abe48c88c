/*
 * Decides Biome.doesSnowGenerate before its own body runs. Inside the checked height band and
 * under the light limit, it returns true for air where the default Blocks.field_150433_aE state
 * passes func_196955_c, or for air or a CropsBlock above Blocks.field_150458_ak. In every other
 * case the original method decides.
 */
package dev.brarorio.coldwar.mixins;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Biome.class)
public class BiomeMixin {

    @Inject(at = @At("HEAD"), method = "doesSnowGenerate", cancellable = true)
    public void doesSnowGenerate(IWorldReader worldIn, BlockPos pos, CallbackInfoReturnable<Boolean> callback) {
        // Only pos.func_177956_o() values 0 through 255 with a LightType.BLOCK value below 12 are
        // handled here; for example, 11 qualifies and 12 falls through.
        if (pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && worldIn.func_226658_a_(LightType.BLOCK, pos) < 12) {
            BlockState blockstate = worldIn.func_180495_p(pos);
            if (blockstate.isAir(worldIn, pos) && Blocks.field_150433_aE.func_176223_P().func_196955_c(worldIn, pos)) {
                callback.setReturnValue(true);
            } else if (blockstate.func_177230_c() instanceof CropsBlock || blockstate.isAir(worldIn, pos)) {
                // Crops
                if (worldIn.func_180495_p(pos.func_177977_b()).func_203425_a(Blocks.field_150458_ak)) {
                    // Farmland below
                    if (worldIn instanceof ServerWorld) {
                        // Revert the farmland to dirt when snow falls on it
                        ((ServerWorld)worldIn).func_180501_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P(), 3);
                    }
                    // True is returned even on a non-server reader, where the block below stays as
                    // it is. On a server, the swap to Blocks.field_150346_d happens during this
                    // check itself.
                    callback.setReturnValue(true);
                }
            }
        }
    }

}
