// Stand-in for Forge's ConfigTracker: reads each tracked config's TOML file with night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    public void trackConfig(ModConfig config) { configs.add(config); }

    public void loadConfigs(ModConfig.Type type, Path configBasePath) {
        for (ModConfig config : configs) {
            if (config.getType() != type) continue;
            Path file = configBasePath.resolve(config.getFileName());
            CommentedConfig data = CommentedConfig.inMemory();
            // A missing file leaves an empty config, so every value falls back to its default,
            // whereas Forge writes a file of defaults.
            if (Files.exists(file)) {
                CommentedFileConfig fileConfig = CommentedFileConfig.of(file);
                fileConfig.load();
                data = fileConfig;
            }
            config.getSpec().setConfig(data);
        }
    }
}
