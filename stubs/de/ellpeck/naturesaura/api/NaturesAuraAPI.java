// Stand-in for naturesaura's API: the weather changer's conversions.
package de.ellpeck.naturesaura.api;

import de.ellpeck.naturesaura.api.misc.WeatherType;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class NaturesAuraAPI {
    public static final Map<ItemStack, WeatherType> WEATHER_CHANGER_CONVERSIONS = new HashMap<>();
}
