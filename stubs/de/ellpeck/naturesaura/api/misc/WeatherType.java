// Stand-in for naturesaura's WeatherType.
package de.ellpeck.naturesaura.api.misc;

public enum WeatherType { SUN, RAIN, THUNDER }
