// Stand-in for Forge's ForgeConfigSpec: values read from the loaded config, else their defaults.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private CommentedConfig config;

    public void setConfig(CommentedConfig config) { this.config = config; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public <T> ConfigValue<T> define(String path, T defaultValue) { return new ConfigValue<>(spec, path, defaultValue); }
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(spec, path, defaultValue); }
        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final String path;
        private final T defaultValue;

        ConfigValue(ForgeConfigSpec spec, String path, T defaultValue) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /**
         * Before any config is set this gives the default, unlike Forge, which throws, and stored
         * values come back without validation.
         */
        public T get() {
            return spec.config != null && spec.config.contains(path) ? spec.config.get(path) : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, String path, boolean defaultValue) { super(spec, path, defaultValue); }
    }
}
