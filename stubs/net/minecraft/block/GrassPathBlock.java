// Stand-in for Minecraft's GrassPathBlock: 15 pixels high, needs a non-solid block above.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.server.ServerWorld;

public class GrassPathBlock extends Block {
    public GrassPathBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) { return FarmlandBlock.SHAPE; }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // Minecraft also accepts a fence gate above; this stub rejects any solid block there.
        return !worldIn.func_180495_p(pos.func_177984_a()).func_177230_c().field_149764_J.func_76220_a();
    }

    @Override
    public void tick(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        FarmlandBlock.func_199610_d(state, worldIn, pos);
    }
}
