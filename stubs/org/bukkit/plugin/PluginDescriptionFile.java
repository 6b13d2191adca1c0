// Bukkit API stand-in.
package org.bukkit.plugin;
public final class PluginDescriptionFile {
    final java.util.Map<String, ?> yaml;
    /**
     * Fields are not checked here, unlike Bukkit, which throws on a missing name.
     */
    public PluginDescriptionFile(java.io.InputStream stream) { yaml = new org.yaml.snakeyaml.Yaml().load(stream); }
    public String getName() { return (String) yaml.get("name"); }
    public String getVersion() { return (String) yaml.get("version"); }
    public String getMain() { return (String) yaml.get("main"); }
    public java.util.Map<?, ?> getCommands() { return (java.util.Map<?, ?>) yaml.get("commands"); }
}
