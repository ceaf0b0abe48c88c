// Stand-in for Minecraft's IWorldReader.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public interface IWorldReader extends IBlockReader {
    int func_226658_a_(LightType type, BlockPos pos);
    int func_201696_r(BlockPos pos);
    int func_226659_b_(BlockPos pos, int amount);
    Biome func_226691_t_(BlockPos pos);
    boolean func_201670_d();
}
