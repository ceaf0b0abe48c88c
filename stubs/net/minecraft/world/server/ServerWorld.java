// Stand-in for Minecraft's ServerWorld: weather setting and saved data.
package net.minecraft.world.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.IWorldInfo;

public class ServerWorld extends World implements IServerWorld {
    private final DimensionSavedDataManager savedData;

    public ServerWorld() { this(new HashMap<>()); }

    /**
     * Saved data lives in the given map, not in files on disk as in Minecraft.
     */
    public ServerWorld(Map<String, CompoundNBT> savedFiles) {
        super(false);
        savedData = new DimensionSavedDataManager(savedFiles);
    }

    public DimensionSavedDataManager func_217481_x() { return savedData; }

    public void func_241113_a_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        IWorldInfo info = func_72912_H();
        info.clearWeatherTime = clearTime;
        info.rainTime = rainTime;
        info.raining = raining;
        info.thundering = thundering;
    }
}
