// Bukkit API stand-in: loads and saves through snakeyaml.
package org.bukkit.configuration.file;
import java.io.*;
import org.yaml.snakeyaml.Yaml;
public class YamlConfiguration extends FileConfiguration {
    final YamlConfigurationOptions options = new YamlConfigurationOptions(this);
    YamlConfiguration(Object map) { super(map); }
    public static YamlConfiguration loadConfiguration(Reader reader) { return new YamlConfiguration(new Yaml().load(reader)); }
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file)) { return loadConfiguration(reader); } catch (IOException e) { return new YamlConfiguration(null); }
    }
    public YamlConfigurationOptions options() { return options; }
    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        // This writes a "# " line even for an empty header, unlike Bukkit, which then writes none.
        java.nio.file.Files.writeString(file.toPath(), "# " + options.header.replace("\n", "\n# ") + "\n" + new Yaml().dump(map));
    }
}
