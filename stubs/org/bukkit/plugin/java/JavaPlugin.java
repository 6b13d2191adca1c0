// Bukkit API stand-in: plugin.yml from the class path, config.yml in the data folder.
package org.bukkit.plugin.java;
import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;
public abstract class JavaPlugin implements org.bukkit.plugin.Plugin {
    final PluginDescriptionFile description = new PluginDescriptionFile(resource("plugin.yml"));
    final Logger logger = Logger.getLogger(description.getName());
    final Map<String, PluginCommand> commands = new HashMap<>();
    FileConfiguration config;
    boolean enabled;
    File dataFolder;
    public void onEnable() {}
    public void onDisable() {}
    final void setEnabled(boolean value) {
        enabled = value;
        if (value) onEnable(); else onDisable();
    }
    InputStream resource(String name) { return getClass().getResourceAsStream("/" + name); }
    public final boolean isEnabled() { return enabled; }
    public final String getName() { return description.getName(); }
    public final File getDataFolder() { return dataFolder; }
    public final PluginDescriptionFile getDescription() { return description; }
    public final Logger getLogger() { return logger; }
    public final org.bukkit.Server getServer() { return org.bukkit.Bukkit.getServer(); }
    public PluginCommand getCommand(String name) {
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, n -> new PluginCommand()) : null;
    }
    public FileConfiguration getConfig() {
        File file = new File(dataFolder, "config.yml");
        // A missing file yields the bundled config itself, unlike Bukkit, which loads the file and
        // sets the bundled one as its defaults.
        if (config == null) config = file.exists() ? YamlConfiguration.loadConfiguration(file) : YamlConfiguration.loadConfiguration(new InputStreamReader(resource("config.yml")));
        return config;
    }
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try {
            if (!file.exists()) java.nio.file.Files.copy(resource("config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
