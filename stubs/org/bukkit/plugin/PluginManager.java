// Bukkit API stand-in.
package org.bukkit.plugin;
public interface PluginManager {
    Plugin getPlugin(String name);
    Plugin[] getPlugins();
    void callEvent(org.bukkit.event.Event event);
    void registerEvents(org.bukkit.event.Listener listener, Plugin plugin);
    void addPermission(org.bukkit.permissions.Permission perm);
}
