// Stand-in for Minecraft's LavaFluid.
package net.minecraft.fluid;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LavaFluid {
    /**
     * Does nothing, whereas Minecraft's lava may set nearby blocks on fire here.
     */
    public void randomTick(World world, BlockPos pos, FluidState state, Random random) {
    }
}
