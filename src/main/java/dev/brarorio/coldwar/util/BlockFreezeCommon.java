/*
 * Shared handlers for permafrost. freezeBlockHandler may turn a block into permafrost and cancel
 * the caller's callback, and unfreezeBlockHandler turns permafrost around a position back into
 * other blocks. Both read nearby blocks through BlockUtils. Four block tags are cached in static
 * fields and reloaded by initializeTags whenever the global tag collection changes, so each freeze
 * call refreshes them first.
 */
package dev.brarorio.coldwar.util;

import dev.brarorio.coldwar.ColdWarRegistry;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ITagCollection;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class BlockFreezeCommon {
    /**
     * Tags are looked up lazily on first use, as the tag collection may not be ready at class
     * load, and again whenever tags reload into a new collection.
     */
    private static ITag<Block> FREEZABLE = null;
    private static ITag<Block> NUDGEABLE = null;
    private static ITag<Block> HOT_BLOCK = null;
    private static ITag<Block> HIGH_TEMP = null;
    /**
     * The collection the cached tags came from. It is compared by reference to detect a reload.
     */
    private static ITagCollection<Block> initializedFrom = null;

    /**
     * Returns without effect unless the block is freezable and no hot source is near. Otherwise
     * there is a 1 in 9 chance to place permafrost and cancel the callback.
     */
    public static void freezeBlockHandler(BlockState state, ServerWorld worldIn, BlockPos pos, Random random, CallbackInfo callback) {
        initializeTags();
        if (!FREEZABLE.func_230235_a_(state.func_177230_c())) {
            return;
        }

        // Range 2 reads the 5×5×5 cube minus the centre, which is 124 positions.
        Map<BlockPos, BlockState> blockstates = BlockUtils.getAdjacentBlockStates(worldIn, pos, 2);

        for (Map.Entry<BlockPos, BlockState> entry : blockstates.entrySet()) {
            BlockState blockstate = entry.getValue();
            // Any high_temp block within the full range of 2 prevents freezing.
            if (HIGH_TEMP.func_230235_a_(blockstate.func_177230_c())) {
                return;
            }
            // A hot_block prevents freezing only within one block on every axis, the inner 3×3×3
            // cube.
            if (HOT_BLOCK.func_230235_a_(blockstate.func_177230_c())) {
                if (withinNBlocksCubed(pos, entry.getKey(), 1)) {
                    return;
                }
            }
        }
        if (random.nextInt(9) == 0) {
            // For nudgeable blocks, the FarmlandBlock static helper is called with the permafrost
            // state before the block is replaced.
            if (NUDGEABLE.func_230235_a_(state.func_177230_c())) {
                FarmlandBlock.func_199601_a(state, ColdWarRegistry.PERMAFROST_BLOCK.func_176223_P(), worldIn, pos);
            }
            // Flag 3 both notifies neighbours and sends the change to clients.
            worldIn.func_180501_a(pos, ColdWarRegistry.PERMAFROST_BLOCK.func_176223_P(), 3);
            worldIn.func_195593_d(pos, ColdWarRegistry.PERMAFROST_BLOCK);
            // Cancelling stops the caller's original handling after the block has been replaced.
            callback.cancel();
        }
    }

    /**
     * Each permafrost block within range 2 of pos independently has a 1 in 19 chance to be
     * replaced. The replacement depends on the block at pos, not at the permafrost position:
     * field_150348_b if pos holds field_150353_l, otherwise field_150346_d.
     */
    public static void unfreezeBlockHandler(World worldIn, BlockPos pos, Random random) {
        Map<BlockPos, BlockState> blockstates = BlockUtils.getAdjacentBlockStates(worldIn, pos, 2, ColdWarRegistry.PERMAFROST_BLOCK);
        for (BlockPos blockPos : blockstates.keySet()) {
            if (random.nextInt(19) == 0) {
                Block newBlock = Blocks.field_150346_d;
                if (worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150353_l) {
                    newBlock = Blocks.field_150348_b;
                }
                worldIn.func_180501_a(blockPos, newBlock.func_176223_P(), 3);
                worldIn.func_195593_d(blockPos, newBlock);
            }
        }

    }

    /**
     * Runs once per tag collection; later calls return at once until tags reload.
     */
    private static void initializeTags() {
        // Reference comparison means any new collection object, such as after a reload, triggers a
        // fresh lookup of all four tags.
        if (initializedFrom == BlockTags.func_199896_a()) {
            return;
        } else {
            initializedFrom = BlockTags.func_199896_a();
            FREEZABLE = initializedFrom.func_241834_b(new ResourceLocation("coldwar", "freezable"));
            NUDGEABLE = initializedFrom.func_241834_b(new ResourceLocation("coldwar", "nudgeable"));
            HOT_BLOCK = initializedFrom.func_241834_b(new ResourceLocation("coldwar", "hot_block"));
            HIGH_TEMP = initializedFrom.func_241834_b(new ResourceLocation("forge", "high_temp"));
        }
    }

    /**
     * Checks per-axis distance against n, a cube rather than a sphere. With n = 1, an offset of
     * (1,-1,1) passes and (2,0,0) fails.
     */
    private static boolean withinNBlocksCubed(BlockPos pos1, BlockPos pos2, int n) {
        return Math.abs(pos1.func_177958_n() - pos2.func_177958_n()) <= n && Math.abs(pos1.func_177956_o() - pos2.func_177956_o()) <= n && Math.abs(pos1.func_177952_p() - pos2.func_177952_p()) <= n;
    }
}
