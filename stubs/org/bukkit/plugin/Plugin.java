// Bukkit API stand-in.
package org.bukkit.plugin;
public interface Plugin {
    String getName();
    java.io.File getDataFolder();
    PluginDescriptionFile getDescription();
    java.util.logging.Logger getLogger();
    boolean isEnabled();
}
