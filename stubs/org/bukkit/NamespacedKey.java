// Bukkit API stand-in.
package org.bukkit;
public final class NamespacedKey {
    private final String namespace, key;
    /**
     * The key is not checked here, unlike Bukkit, which throws on characters outside its allowed
     * set.
     */
    public NamespacedKey(org.bukkit.plugin.Plugin plugin, String key) { namespace = plugin.getName().toLowerCase(); this.key = key; }
    public String toString() { return namespace + ":" + key; }
}
