/*
 * Checks once, at class initialization, whether each of four optional mods is loaded and keeps the
 * answers as static flags.
 */
package dev.brarorio.coldwar.util;

import net.minecraftforge.fml.ModList;

public class ModIntegrations {
    public static boolean isRareIceLoaded = ModList.get().isLoaded("rare-ice");
    public static boolean isHQMLoaded = ModList.get().isLoaded("hardcorequesting");
    public static boolean isSurviveLoaded = ModList.get().isLoaded("survive");
    public static boolean isNaturesAuraLoaded = ModList.get().isLoaded("naturesaura");
}
