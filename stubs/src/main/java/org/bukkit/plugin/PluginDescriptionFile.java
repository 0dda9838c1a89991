// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

/** What plugin.yml holds. */
public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) {
        this.yml = yml;
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        // Ignores author and may give null, unlike Bukkit.
        return (List<String>) yml.get("authors");
    }
}
