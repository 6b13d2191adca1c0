// Bukkit API stand-in: a YAML tree read by dotted paths.
package org.bukkit.configuration.file;
import java.util.*;
@SuppressWarnings("unchecked")
public abstract class FileConfiguration implements org.bukkit.configuration.ConfigurationSection {
    final Map<String, Object> map, defaults = new HashMap<>();
    FileConfiguration(Object map) { this.map = map == null ? new HashMap<>() : (Map<String, Object>) map; }
    /**
     * Defaults are ignored here, unlike Bukkit, where a missing path falls back to the value from
     * addDefault.
     */
    Object get(String path) {
        Object o = map;
        for (String part : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(part) : null;
        return o;
    }
    /**
     * The deep flag is ignored and only top-level keys are given.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public boolean isSet(String path) { return get(path) != null; }
    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public String getString(String path) { return getString(path, null); }
    public String getString(String path, String def) { return get(path) == null ? def : get(path).toString(); }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    public boolean getBoolean(String path) { return getBoolean(path, false); }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
    public List<String> getStringList(String path) { return get(path) instanceof List<?> l ? l.stream().map(String::valueOf).toList() : List.of(); }
    public org.bukkit.configuration.ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map m ? new YamlConfiguration(m) : null; }
}
