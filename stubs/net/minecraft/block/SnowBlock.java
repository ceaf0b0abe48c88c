// Stand-in for Minecraft's SnowBlock (the snow layer): lies on a full top face.
package net.minecraft.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class SnowBlock extends Block {
    public SnowBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // Unlike Minecraft, ice or a barrier below is not refused.
        return Block.func_208061_a(worldIn.func_180495_p(pos.func_177977_b()).func_196952_d(worldIn, pos.func_177977_b()), Direction.UP);
    }
}
