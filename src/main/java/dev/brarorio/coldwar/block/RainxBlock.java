/*
 * Implements a thin block that rests on the block below it and disappears when that support stops
 * qualifying. Its shape is a flat slab set in from the side edges. Its position check reads the
 * block directly below and rejects it if it is in the coldwar:no_rainx block tag. Otherwise the
 * check runs a shape test on that block's upward face and also requires the given state to be this
 * block or air. The neighbour-update override reuses the check and returns air's default state
 * once the check fails.
 */
package dev.brarorio.coldwar.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ITagCollection;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

public class RainxBlock extends Block {
    /**
     * Units are sixteenths of a block: x and z run from 1 to 15 and y from 0 to 1, leaving a
     * one-sixteenth border on each side and a height of one sixteenth.
     */
    protected static final VoxelShape SHAPE = Block.func_208617_a(
        1.0D, 0.0D, 1.0D, 15.0D, 1.0D, 15.0D);

    /**
     * Resolved lazily on first use because block tags may not be loaded yet when the class
     * initialises, and again whenever tags reload into a new collection.
     */
    private static ITag<Block> NO_RAINX = null;
    /**
     * This is the collection that NO_RAINX was read from. canApplyRainx compares it by reference,
     * so that a reload into a new collection triggers a fresh lookup.
     */
    private static ITagCollection<Block> NO_RAINX_SOURCE = null;

    public RainxBlock() {
        super(AbstractBlock.Properties
                .func_200945_a(Material.field_151588_w)
                .func_200942_a()
                .func_200948_a(-1.0F, 3600000.0F)
                .func_222380_e().func_226896_b_()
                .func_200941_a(0.9F)
                .func_208770_d());
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    @Override
    public boolean func_220074_n(BlockState state) {
        return true;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // The support block is the one at pos moved down one step, and both tests below apply to
        // it.
        BlockState blockstate = worldIn.func_180495_p(pos.func_177977_b());
        if(!canApplyRainx(blockstate)) {
            return false;
        } else {
            return Block.func_208061_a(blockstate.func_196952_d(worldIn, pos), Direction.UP)
                    && (state.func_177230_c() == this || state.func_203425_a(Blocks.field_150350_a));
        }
    }

    private static boolean canApplyRainx(BlockState state) {
        // The reference comparison also catches the first call, when NO_RAINX_SOURCE is still
        // null. NO_RAINX is therefore looked up before it is first read.
        if (NO_RAINX_SOURCE != BlockTags.func_199896_a()) {
            NO_RAINX_SOURCE = BlockTags.func_199896_a();
            NO_RAINX = NO_RAINX_SOURCE.func_241834_b(new ResourceLocation("coldwar", "no_rainx"));
        }
        // A block in the tag makes placement fail, and any other block passes this step.
        return !NO_RAINX.func_230235_a_(state.func_177230_c());
    }

    @Override
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        // The position check runs on every neighbour update. Removing the support block, or
        // replacing it with a tagged one, turns this block into air.
        return !func_196260_a(stateIn, worldIn, currentPos)
            ? Blocks.field_150350_a.func_176223_P()
            : func_176223_P();
    }
}
