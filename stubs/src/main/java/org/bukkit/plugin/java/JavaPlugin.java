// Stand-in for the Bukkit API's JavaPlugin: reads plugin.yml and the default config.yml out of the
// plugin's own jar, and keeps its config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final File configFile = new File("plugins", description.getName() + "/config.yml");
    /** The commands plugin.yml declares, by name and by alias. */
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public JavaPlugin() {
        description.getCommands().forEach((name, settings) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name.toLowerCase(), command);
            for (Object alias : (List<?>) settings.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString().toLowerCase(), command);
            }
        });
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            configFile.getParentFile().mkdirs();
            // With no config.yml in the jar this throws NullPointerException, where Bukkit's
            // saveResource throws IllegalArgumentException.
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Only the file is read in this stub; Bukkit also takes the jar's config.yml as
            // defaults for keys the file lacks.
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;
    }
}
