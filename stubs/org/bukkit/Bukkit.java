// Bukkit API stand-in.
package org.bukkit;
import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
public final class Bukkit {
    private static Server server;
    public static Server getServer() { return server; }
    public static void setServer(Server s) { server = s; }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static boolean addRecipe(Recipe recipe) { return server.addRecipe(recipe); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    /**
     * Fixed values here, unlike Bukkit, whose name, version and online mode come from the running
     * server.
     */
    public static String getName() { return "StandIn"; }
    public static String getVersion() { return "1.20.6"; }
    public static boolean getOnlineMode() { return false; }
}
