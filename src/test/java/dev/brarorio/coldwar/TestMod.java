package dev.brarorio.coldwar;

import dev.brarorio.coldwar.example.Example;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ITagCollection;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The mod loaded once per test run, by the example's own loading code, with every integrated mod present.
 */
public final class TestMod {
    /**
     * Runs once per JVM. All four integration ids are present, so the integration paths are
     * loaded. The directory holds no config file, so the defaults apply.
     */
    public static final Example MOD = Example.load(Paths.get("target", "no-config"), "rare-ice", "hardcorequesting", "survive", "naturesaura");

    /**
     * This replaces the values in the shared config. Tests must reload from a directory without
     * the file when they finish.
     */
    public static void loadConfig(Path dir) {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, dir);
    }

    /** A data pack reload: the given tag (if any) holds the given blocks, the others are read from the mod's files. */
    public static void reloadTags(String tag, Block... blocks) {
        // The whole block tag collection is replaced. With tag null the map stays empty, which the
        // tests use to undo an earlier call.
        Map<ResourceLocation, ITag<Block>> tags = new HashMap<>();
        if (tag != null) tags.put(new ResourceLocation(tag), new ITag<>(Arrays.asList(blocks)));
        BlockTags.collection = new ITagCollection<>(tags);
    }

    /**
     * Returns the position so callers can keep it.
     */
    public static BlockPos set(World world, int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        world.func_180501_a(pos, block.func_176223_P(), 3);
        return pos;
    }
}
