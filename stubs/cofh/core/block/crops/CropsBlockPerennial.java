// Stand-in for cofh.core's CropsBlockPerennial: each growth step adds one to the age.
package cofh.core.block.crops;

import java.util.Random;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class CropsBlockPerennial extends CropsBlockCoFH {
    public CropsBlockPerennial(AbstractBlock.Properties properties) { super(properties); }

    public void func_225535_a_(ServerWorld worldIn, Random rand, BlockPos pos, BlockState state) {
        worldIn.func_180501_a(pos, func_185528_e(func_185527_x(state) + 1), 2);
    }

    /**
     * Adds one age on every call; cofh.core rolls a growth chance.
     */
    @Override
    public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        worldIn.func_180501_a(pos, func_185528_e(func_185527_x(state) + 1), 2);
    }
}
