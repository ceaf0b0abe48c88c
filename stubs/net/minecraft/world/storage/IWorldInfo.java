// Stand-in for Minecraft's IWorldInfo: the weather.
package net.minecraft.world.storage;

public class IWorldInfo {
    public boolean raining, thundering;
    public int clearWeatherTime, rainTime;

    public boolean func_76059_o() { return raining; }
    public boolean func_76061_m() { return thundering; }
}
