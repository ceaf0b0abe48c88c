/*
 * Collects the block states in a cube around a position, excluding the centre, into a map keyed by
 * position, optionally keeping only listed blocks. The map is a HashMap, so callers get no
 * ordering.
 */
package dev.brarorio.coldwar.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockUtils {
    /**
     * Covers offsets -range to range on each axis, so the map holds (2r+1)³-1 entries. For
     * example, range 2 gives 124 entries, and range 0 gives an empty map.
     */
    public static Map<BlockPos, BlockState> getAdjacentBlockStates(World world, BlockPos pos, int range) {
        Map<BlockPos, BlockState> blockstates = Maps.newHashMap();
        for(int x = -1 * range; x < range + 1; x++) {
            for (int y = -1 * range; y < range + 1; y++) {
                for (int z = -1 * range; z < range + 1; z++) {
                    if (!(x == 0 && y == 0 && z == 0)) {
                        blockstates.put(pos.func_177982_a(x, y, z), world.func_180495_p(pos.func_177982_a(x, y, z)));
                    }
                }
            }
        }

        return blockstates;
    }

    /**
     * Wraps the single block in a list and delegates to the filtered overload.
     */
    public static Map<BlockPos, BlockState> getAdjacentBlockStates(World world, BlockPos pos, int range, Block block) {
        return getAdjacentBlockStates(world, pos, range, Lists.newArrayList(block));
    }

    /**
     * Keeps only positions whose block is contained in filter. An empty filter gives an empty map.
     */
    public static Map<BlockPos, BlockState> getAdjacentBlockStates(World world, BlockPos pos, int range, List<Block> filter) {
        Map<BlockPos, BlockState> blockstates = Maps.newHashMap();
        for(int x = -1 * range; x < range + 1; x++) {
            for (int y = -1 * range; y < range + 1; y++) {
                for (int z = -1 * range; z < range + 1; z++) {
                    // The state is read before the centre is skipped, so the centre is still
                    // queried but never stored.
                    BlockState testBlock = world.func_180495_p(pos.func_177982_a(x, y, z));
                    if (!(x == 0 && y == 0 && z == 0)) {
                        if (filter.contains(testBlock.func_177230_c())) {
                            blockstates.put(pos.func_177982_a(x, y, z), testBlock);
                        }
                    }
                }
            }
        }

        return blockstates;
    }
}
