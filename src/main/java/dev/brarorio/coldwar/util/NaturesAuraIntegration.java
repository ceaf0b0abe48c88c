/*
 * Replaces the imported weather-changer conversion table with three entries that each map a block
 * item to sunny weather.
 */
package dev.brarorio.coldwar.util;

import de.ellpeck.naturesaura.api.NaturesAuraAPI;
import de.ellpeck.naturesaura.api.misc.WeatherType;
import de.ellpeck.naturesaura.blocks.ModBlocks;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;

public class NaturesAuraIntegration {
    public static void initialize() {
        // Wait until the conversions are filled, then replace them with our own
        do {
            try {
                // Blocks the calling thread, polling once a second until the table has entries, so
                // the clear below removes the filled-in entries instead of running first; an
                // interruption is only printed and polling goes on.
                Thread.sleep(1000);
            } catch(InterruptedException e) {
                e.printStackTrace();
            }
        } while (NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.isEmpty());
        NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.clear();
        NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.put(new ItemStack(Blocks.field_235383_mw_), WeatherType.SUN);
        NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.put(new ItemStack(Blocks.field_180398_cJ), WeatherType.SUN);
        NaturesAuraAPI.WEATHER_CHANGER_CONVERSIONS.put(new ItemStack(ModBlocks.SPAWN_LAMP), WeatherType.SUN);
    }
}
