// Bukkit API stand-in.
package org.bukkit;
public interface Server {
    org.bukkit.scheduler.BukkitScheduler getScheduler();
    org.bukkit.plugin.PluginManager getPluginManager();
    boolean addRecipe(org.bukkit.inventory.Recipe recipe);
    java.util.Collection<? extends org.bukkit.entity.Player> getOnlinePlayers();
}
