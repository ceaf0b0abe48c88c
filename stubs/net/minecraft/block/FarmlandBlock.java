// Stand-in for Minecraft's FarmlandBlock: 15 pixels high, turns to dirt.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's farmland, this stub has no moisture ticks or trampling of its own.
 */
public class FarmlandBlock extends Block {
    protected static final VoxelShape SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D);

    public FarmlandBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) { return SHAPE; }

    public static void func_199610_d(BlockState state, World worldIn, BlockPos pos) {
        worldIn.func_180501_a(pos, func_199601_a(state, Blocks.field_150346_d.func_176223_P(), worldIn, pos), 3);
    }
}
