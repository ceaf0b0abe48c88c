/*
 * Builds the common config spec with two lists of entity id strings, for hot and cold entities,
 * and a wind-sound toggle, then exposes the spec for registration and getters that read the
 * current values.
 */
package dev.brarorio.coldwar;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ColdWarConfig {
    private final ForgeConfigSpec spec;

    private final ForgeConfigSpec.ConfigValue<List<String>> hotEntities, coldEntities;
    private final ForgeConfigSpec.BooleanValue windSounds;

    public ColdWarConfig() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        hotEntities = builder.define("hotEntities", Arrays.asList("minecraft:magma_cube", "minecraft:blaze",
                "minecraft:strider"));
        coldEntities = builder.define("coldEntities", Arrays.asList("minecraft:polar_bear", "minecraft:snowman",
                "minecraft:stray"));

        windSounds = builder.define("windSounds", true);

        // build() must come after every define, since entries added later would not be part of the
        // spec.
        spec = builder.build();
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public List<String> getHotEntities() {
        return hotEntities.get();
    }

    public List<String> getColdEntities() {
        return coldEntities.get();
    }

    public Boolean getWindSounds() {
        return windSounds.get();
    }
}
