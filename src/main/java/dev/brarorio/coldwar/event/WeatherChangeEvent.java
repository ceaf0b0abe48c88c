/*
 * Forge event holding one weather snapshot: sun and rain timers plus raining and thundering flags,
 * all fixed at construction.
 */
package dev.brarorio.coldwar.event;

import net.minecraftforge.eventbus.api.Event;

public class WeatherChangeEvent extends Event {
	public final int sunTime;
	public final int rainTime;
	public final boolean isRaining;
	public final boolean isThundering;
	public WeatherChangeEvent(int sunTime,int rainTime,boolean isRaining,boolean isThundering){
		this.sunTime = sunTime;
		this.rainTime = rainTime;
		this.isRaining = isRaining;
		this.isThundering = isThundering;
	}
}
