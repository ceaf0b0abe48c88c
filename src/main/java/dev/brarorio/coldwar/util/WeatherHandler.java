/*
 * Keeps one server world under an endless thunderstorm except while a stored countdown of clear
 * weather runs. onWorldLoaded binds the first server world to load, loads its saved weather data
 * and sets the weather from it. Each world tick counts the sun time down and either re-applies
 * clear weather or restarts the storm. WeatherChangeEvent updates the stored times, saves register
 * the data, and unloads clear the binding. fromSelf is set around each of the handler's own
 * weather calls so handleWeatherChange ignores any event those calls raise.
 */
package dev.brarorio.coldwar.util;

import dev.brarorio.coldwar.event.WeatherChangeEvent;

import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WeatherHandler {
    private boolean fromSelf = false;
    private WeatherSaveData weatherData;
    private ServerWorld weatherWorld;

    @SubscribeEvent
    public void handleWeatherChange(WeatherChangeEvent event){
        // Events with a sun time of 0 are ignored, so only requests for clear weather start a
        // countdown.
        if (weatherData == null || fromSelf || event.sunTime == 0) return;
        weatherData.setTimes(event.sunTime, event.rainTime);
    }

    @SubscribeEvent
    public void handleWorldTick(TickEvent.WorldTickEvent event){
        // Runs once per server tick, for the world bound on load only, in the START phase only.
        if (event.world != weatherWorld || event.phase == TickEvent.Phase.END) return;
        // Once the countdown is spent and it is not raining, a thunderstorm with the maximum
        // duration starts again.
        if(weatherData.getSunTime() <= 0 && !event.world.func_72912_H().func_76059_o()) {
            fromSelf = true;
            ((ServerWorld) event.world).func_241113_a_(0, Integer.MAX_VALUE, true, true);
            fromSelf = false;
        }
        if (weatherData.getSunTime() > 0) {
            // Subtracts 2 per tick, so e.g. a sun time of 6000 runs out after 3000 ticks; rain
            // time is reset to 0 and the data is marked dirty.
            weatherData.setTimes(weatherData.getSunTime() - 2, 0);
            if(event.world.func_72912_H().func_76059_o()) {
                fromSelf = true;
                ((ServerWorld) event.world).func_241113_a_(weatherData.getSunTime(), 0, false, false);
                fromSelf = false;
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onWorldLoaded(WorldEvent.Load event) {
        //Only handled on the server
        if (event.getWorld().func_201670_d()) return;
        if (!(event.getWorld() instanceof ServerWorld)) return;
        // Only the first server world to load is bound; later loads are ignored until an unload
        // clears the fields.
        if (weatherData != null) return;

        weatherWorld = (ServerWorld)event.getWorld();
        weatherData = WeatherSaveData.getWeatherSaveData(weatherWorld);

        //If the world loads and is loaded with a sun time then set it
        if(weatherData.getSunTime() > 0){
            fromSelf = true;
            ((ServerWorld)event.getWorld()).func_241113_a_(weatherData.getSunTime(), 0, false, false);
            fromSelf = false;
        }
        else { //otherwise start an endless thunderstorm
            fromSelf = true;
            ((ServerWorld)event.getWorld()).func_241113_a_(0, Integer.MAX_VALUE, true, true);
            fromSelf = false;
        }
    }

    @SubscribeEvent
    public void onWorldSave(WorldEvent.Save event) {
        if (event.getWorld().func_201670_d()) return;

        DimensionSavedDataManager storage = ((ServerWorld)event.getWorld()).func_217481_x();
        // Registers the bound data with the storage of the world being saved.
        storage.func_215757_a(weatherData);
    }
    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        if (event.getWorld().func_201670_d()) return;
        // Any server world unloading clears the binding, so the next server world to load is bound
        // afresh.
        weatherData = null;
        weatherWorld = null;
        fromSelf = false;
    }
}
