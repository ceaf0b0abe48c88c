// Stand-in for Minecraft's ExplosionContext: resistance from the block's properties.
package net.minecraft.world;

import java.util.Optional;
import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;

public class ExplosionContext {
    /**
     * Ignores the fluid, whose resistance Minecraft also weighs.
     */
    public Optional<Float> func_230312_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, FluidState fluid) {
        return state.isAir(reader, pos) ? Optional.empty() : Optional.of(state.func_177230_c().field_235684_aB_.resistance);
    }

    public boolean func_230311_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, float power) { return true; }
}
