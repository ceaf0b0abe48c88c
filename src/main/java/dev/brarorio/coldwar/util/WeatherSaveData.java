/*
 * Persists two tick counters, remaining clear-weather time and rain time, in the world's
 * saved-data storage under one key. They are written as a compound nested under that key and read
 * back from it, with missing values read as 0. setTimes marks the data dirty so storage writes it
 * on the next save. getWeatherSaveData looks the instance up by key; when none is found, it
 * creates and registers a fresh one with both counters at 0.
 */
package dev.brarorio.coldwar.util;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Supplier is implemented so an instance can act as the factory argument to the storage lookup,
 * returning itself.
 */
public class WeatherSaveData extends WorldSavedData implements Supplier {
    private static final String DATA_ID = "coldwar_Weather_Data";
    //remaining ticks of clear weather and of rain
    private int sunTime, rainTime;

    protected WeatherSaveData() {
        super(DATA_ID);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Reads from the nested compound, where absent keys give 0.
        CompoundNBT weatherData = nbt.func_74775_l(DATA_ID);
        sunTime = weatherData.func_74762_e("sunTime");
        rainTime = weatherData.func_74762_e("rainTime");
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        CompoundNBT weatherData = new CompoundNBT();
        weatherData.func_74768_a("sunTime", sunTime);
        weatherData.func_74768_a("rainTime", rainTime);
        compound.func_218657_a(DATA_ID, weatherData);
        return compound;
    }

    public int getSunTime() { return sunTime; }
    public int getRainTime() { return rainTime; }
    public void setTimes(int sun, int rain) {
        sunTime = sun;
        rainTime = rain;
        // Marks the data as changed so the storage writes it when the world saves.
        func_76185_a();
    }

    @Override
    public Object get() {
        return this;
    }

    //loads the stored weather data, creating and registering it when missing
    public static WeatherSaveData getWeatherSaveData(ServerWorld world) {
        DimensionSavedDataManager storage = world.func_217481_x();
        // A blank instance serves as the factory for the lookup.
        Supplier<WeatherSaveData> supplier = new WeatherSaveData();
        WeatherSaveData weatherData = (WeatherSaveData) storage.func_215752_a(supplier, DATA_ID);
        if (weatherData == null ) {
            weatherData = new WeatherSaveData();
            storage.func_215757_a(weatherData);
        }
        return weatherData;
    }
}
