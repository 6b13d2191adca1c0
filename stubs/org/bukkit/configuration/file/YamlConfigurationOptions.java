// Bukkit API stand-in.
package org.bukkit.configuration.file;
public class YamlConfigurationOptions {
    final YamlConfiguration config;
    String header = "";
    YamlConfigurationOptions(YamlConfiguration config) { this.config = config; }
    public YamlConfigurationOptions header(String value) { header = value; return this; }
    public YamlConfigurationOptions copyDefaults(boolean value) {
        // Copies at call time, and dotted paths stay flat top-level keys, unlike Bukkit.
        if (value) config.defaults.forEach(config.map::putIfAbsent);
        return this;
    }
}
