package dev.brarorio.coldwar;

import dev.brarorio.coldwar.example.Example;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The mod loaded once per test run, by the example's own loading code, with every integrated mod present.
 */
public final class TestMod {
    public static final Example MOD = Example.load(Paths.get("target", "no-config"), "rare-ice", "hardcorequesting", "survive", "naturesaura");

    public static void loadConfig(Path dir) {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, dir);
    }

    public static BlockPos set(World world, int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        world.func_180501_a(pos, block.func_176223_P(), 3);
        return pos;
    }
}
