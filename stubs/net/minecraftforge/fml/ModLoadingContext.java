// Stand-in for Forge's ModLoadingContext: the mod being loaded.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeNamespace = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    public String getActiveNamespace() { return activeNamespace; }
    /**
     * Here the namespace is set by hand, whereas Forge sets the active mod itself while loading
     * each mod.
     */
    public void setActiveNamespace(String modId) { activeNamespace = modId; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, activeNamespace));
    }
}
