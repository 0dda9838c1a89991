// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<String, Object> root) {
        super(root);
    }

    /** An empty or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        Map<String, Object> root = null;
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            // Malformed YAML throws here, where Bukkit logs it and returns an empty configuration.
            root = new Yaml().load(in);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);
    }
}
