// Stand-in for Minecraft's Biome: one temperature.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class Biome {
    private final float temperature;

    public Biome(float temperature) { this.temperature = temperature; }

    public float func_225486_c(BlockPos pos) { return temperature; }
    /**
     * This stub never allows snow, whereas Minecraft checks temperature and light.
     */
    public boolean doesSnowGenerate(IWorldReader worldIn, BlockPos pos) { return false; }
}
