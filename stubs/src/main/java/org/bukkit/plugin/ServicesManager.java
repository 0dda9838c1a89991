// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

public class ServicesManager {
    private record Service(Class<?> type, Object provider, Plugin plugin) {}

    private final List<Service> services = new ArrayList<>();

    public <T> void register(Class<T> type, T provider, Plugin plugin, ServicePriority priority) {
        // Priority is ignored; Bukkit's load picks the highest-priority provider.
        services.add(new Service(type, provider, plugin));
    }

    public void unregister(Class<?> type, Plugin plugin) {
        services.removeIf(s -> s.type == type && s.plugin == plugin);
    }

    /** The first provider registered for the type, or null. */
    public <T> T load(Class<T> type) {
        for (Service s : services) {
            if (s.type == type) {
                return type.cast(s.provider);
            }
        }
        return null;
    }
}
